package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.event.request.ReviewFragment;
import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.EventReviewDetail;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.event.SavedEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppTest;

/** From an event's detail: its organizer and performer with follow, a like kept in Saved, a review voted helpful. */
@RunWith(RobolectricTestRunner.class)
public class EventPeopleTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
        logIn();
    }

    static ProfileEo openOrganizer(DetailEvent detail) {
        detail.binding.contentLayout.performClick();
        ProfileEo eo = follow(detail, ProfileEo.class);
        assertTrue(waitFor(() -> eo.binding.contentLayout.getVisibility() == View.VISIBLE));
        return eo;
    }

    @Test
    public void followsTheOrganizerOfAnEvent() {
        DetailEvent detail = EventTest.openDetail(0);
        ProfileEo eo = openOrganizer(detail);
        assertEquals("Harbor Events Co", ((TextView) eo.binding.nameText).getText().toString());
        assertEquals("0 " + eo.getString(R.string.followers), eo.binding.followersText.getText().toString());

        eo.binding.followButton.performClick();
        String following = eo.getString(R.string.following);
        assertTrue(waitFor(() -> following.equals(eo.binding.followButton.getText().toString())));
        ProfileEo again = openOrganizer(detail);
        assertEquals("1 " + eo.getString(R.string.followers), again.binding.followersText.getText().toString());
        assertEquals(following, again.binding.followButton.getText().toString());
    }

    static PerformerEvent openSpeaker(DetailEvent detail) {
        EventTest.row(detail.binding.photoList, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_see_profile).performClick();
        PerformerEvent performer = follow(detail, PerformerEvent.class);
        assertTrue(waitFor(() -> "Dewi Santoso".equals(performer.binding.tvFullname.getText().toString())));
        return performer;
    }

    @Test
    public void followsAPerformerOfAnEvent() {
        DetailEvent detail = EventTest.openDetail(0);
        PerformerEvent performer = openSpeaker(detail);
        assertEquals("0 " + performer.getString(R.string.followers), performer.binding.tvFollowers.getText().toString());

        performer.binding.btnFollow.performClick();
        String following = performer.getString(R.string.following);
        assertTrue(waitFor(() -> following.equals(performer.binding.btnFollow.getText().toString())));
        PerformerEvent again = openSpeaker(detail);
        assertEquals("1 " + performer.getString(R.string.followers), again.binding.tvFollowers.getText().toString());
        assertEquals(following, again.binding.btnFollow.getText().toString());
    }

    @Test
    public void aLikedEventShowsInSaved() {
        DetailEvent detail = EventTest.openDetail(1);
        detail.binding.iconView.performClick();
        assertTrue(waitFor(() -> server.store().filter("event_likes", "id_event", "102").size() == 1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.ivSaved.performClick();
        SavedEvent saved = follow(main, SavedEvent.class);
        assertTrue(waitFor(() -> saved.savedList.size() == 1));
        assertEquals("Old Town Food Fair", saved.savedList.get(0).getTitle());
        assertEquals("event", saved.savedList.get(0).getType());
    }

    @Test
    public void votesAnOrganizerReviewHelpful() {
        ProfileEo eo = openOrganizer(EventTest.openDetail(0));
        eo.binding.tabLayout.getTabAt(3).select();
        eo.binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        eo.binding.viewPager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        ReviewFragment reviews = (ReviewFragment) eo.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(waitFor(() -> reviews.reviews.size() == 1));
        EventTest.row((RecyclerView) reviews.binding.reviewList, 0).performClick();
        EventReviewDetail review = follow(eo, EventReviewDetail.class);
        assertTrue(waitFor(() -> "Great music and a lovely view.".equals(review.binding.tvReview.getText().toString())));

        review.binding.btnHelpful.performClick();
        String counted = "1 " + review.getString(R.string.people_found_this_helpful);
        assertTrue(waitFor(() -> counted.equals(review.binding.tvHelpful.getText().toString())));
    }
}
