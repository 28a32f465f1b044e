/*
 * Tests, under Robolectric, what happens around the people of an event: following its performer,
 * the performer's counts sheet, liking an event, voting an organizer's review helpful, and the
 * organizer's official photos. Before each test, session() resets the stub server and logs in.
 * Each test then reaches an event detail through EventTest.openDetail and moves from screen to
 * screen by taps. It checks both what the screens show and what the server store holds. Replies
 * arrive asynchronously, so most checks go through waitFor. openOrganizer and openSpeaker are the
 * shared ways into the two profiles, and openOrganizer is public so other test classes can reuse
 * it.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.network.FollowingFragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.event.request.GalleryFragment;
import app.event.request.ReviewFragment;
import app.home.AccountFragment;
import app.home.HomeFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.FollowersActivity;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.EventReviewDetail;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.event.SavedEvent;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppTest;

/** From an event's detail: its performer with follow, then in my Following list, and their counts sheet (the organizer's follow: account.FollowersTest), a like kept in Saved and leading Home's popular events, an organizer's review voted helpful, its official photos' See all. */
@RunWith(RobolectricTestRunner.class)
public class EventPeopleTest extends AppTest {
    @Before
    public void session() throws Exception {
        // The reset comes before logging in so every test starts from the same stored data. Counts
        // such as the single follow row or the single like then do not carry over from an earlier
        // test.
        server.reset();
        logIn();
    }

    public static ProfileEo openOrganizer(DetailEvent detail) {
        // Tapping the organizer block starts ProfileEo from the detail. The wait for the
        // organizer's name keeps callers from touching the profile before its content has loaded.
        tap(detail.findViewById(R.id.cons_eo));
        ProfileEo eo = follow(detail, ProfileEo.class);
        assertTrue(waitFor(() -> EventTest.shows(eo.binding.contentLayout, "Harbor Events Co")));
        return eo;
    }

    static PerformerEvent openSpeaker(DetailEvent detail) {
        // Row 0 of the detail's performer list opens a dialog, and that dialog's see-profile
        // button starts PerformerEvent. The tap therefore goes to the latest dialog, not to the
        // detail.
        tap(EventTest.row(detail.binding.photoList, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_see_profile));
        PerformerEvent performer = follow(detail, PerformerEvent.class);
        assertTrue(waitFor(() -> "Dewi Santoso".equals(performer.binding.tvFullname.getText().toString())));
        return performer;
    }

    @Test
    public void followsAPerformerOfAnEvent() {
        DetailEvent detail = EventTest.openDetail("Harbor Jazz Night");
        PerformerEvent performer = openSpeaker(detail);
        // Before the follow the counter must read zero, so the later "1" can only come from this
        // test's tap.
        assertEquals("0 " + performer.getString(R.string.followers), performer.binding.tvFollowers.getText().toString());

        tap(performer.binding.btnFollow);
        String following = performer.getString(R.string.following);
        assertTrue(waitFor(() -> following.equals(performer.binding.btnFollow.getText().toString())));
        // Exactly one matching row in follows shows that one tap stored one follow and no
        // duplicates.
        assertEquals(1, server.store().filter("follows", "id_lookup", "501").size());
        // A second screen opened from the same detail loads the counter afresh, so it reflects the
        // stored follow. The label text is taken from the first screen's resources because it is
        // the same string.
        PerformerEvent again = openSpeaker(detail);
        assertEquals("1 " + performer.getString(R.string.followers), again.binding.tvFollowers.getText().toString());

        // my Following list shows the performer under All and under Plus
        MainActivity main = startApp();
        Ui.account(main);
        tap(((AccountFragment) main.accountFragment).binding.followers);
        FollowersActivity screen = follow(main, FollowersActivity.class);
        // Page 1 of the pager holds the Following list. Its fragment may not exist yet when the
        // page is set, so the test waits for it before looking it up.
        screen.viewPager.setCurrentItem(1);
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FollowingFragment)));
        FollowingFragment list = (FollowingFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FollowingFragment).findFirst().get();
        RecyclerView rows = (RecyclerView) list.binding.listView;
        assertTrue(waitFor(() -> Ui.texts(rows).contains("Dewi Santoso")));
        // The All adapter is kept so that, after the Plus tap, a new adapter proves the list was
        // actually swapped. Otherwise the old rows still showing the performer would pass the
        // check.
        RecyclerView.Adapter<?> all = rows.getAdapter();
        tap(list.getView().findViewById(R.id.tv_kreenplus));
        assertTrue(waitFor(() -> rows.getAdapter() != all && Ui.texts(rows).contains("Dewi Santoso")));
    }

    @Test
    public void performerSheetCountsTheTicketsOfTheirPaidEvents() {
        // The order is marked paid before the profile opens, so the sheet's counts include its
        // tickets.
        server.payments().markPaid("9001");
        PerformerEvent performer = openSpeaker(EventTest.openDetail("Harbor Jazz Night"));
        tap(performer.binding.imgMore);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(EventTest.shows(sheet.getWindow().getDecorView(), performer.getString(R.string.ev_participants_as_speaker)));
        // The expected counts are one event as speaker, two participants from that order, and none
        // as moderator.
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_event_speaker)).getText().toString());
        assertEquals("the two tickets of the paid order", "2", ((TextView) sheet.findViewById(R.id.tv_participan_speaker)).getText().toString());
        assertEquals("0", ((TextView) sheet.findViewById(R.id.tv_participan_moderator)).getText().toString());
    }

    @Test
    public void aLikedEventShowsInSaved() {
        DetailEvent detail = EventTest.openDetail("Old Town Food Fair");
        tap(detail.binding.iconView);
        // The like is checked in the store, not only on screen, before the app restarts to read it
        // back.
        assertTrue(waitFor(() -> server.store().filter("event_likes", "id_event", "102").size() == 1));

        MainActivity main = startApp();
        RecyclerView popular = ((HomeFragment) main.homeFragment).binding.rvHomePopularEvent;
        assertTrue("the liked event leads Home's popular events", waitFor(() -> EventTest.rowShowing(popular, "Old Town Food Fair") == 0));
        tap(((HomeFragment) main.homeFragment).binding.ivSaved);
        SavedEvent saved = follow(main, SavedEvent.class);
        RecyclerView rows = (RecyclerView) saved.binding.recyclerView;
        assertTrue(waitFor(() -> EventTest.rowShowing(rows, "Old Town Food Fair") == 0));
        // The count of one makes sure no other event is saved alongside the liked one.
        assertEquals(1, rows.getAdapter().getItemCount());

        TextView message = (TextView) saved.binding.tvErrorTitle;
        String notFound = saved.getString(R.string.data_not_found);
        // The chip at index 3 has no saved events, so the empty message must appear. Tapping chip
        // 0 afterwards must hide that message and bring the list back.
        tap(saved.binding.chipGroup.getChildAt(3));
        assertTrue(waitFor(() -> notFound.equals(message.getText().toString()) && message.isShown()));
        tap(saved.binding.chipGroup.getChildAt(0));
        assertTrue(waitFor(() -> saved.binding.layoutContent.isShown() && EventTest.rowShowing(rows, "Old Town Food Fair") == 0));
        assertFalse("the Hotel chip's message is gone", EventTest.shows(saved.binding.layoutContainer, notFound));
        // Tapping the chosen chip a second time must not clear the selection, so the checked id
        // stays 0.
        tap(saved.binding.chipGroup.getChildAt(0));
        assertEquals("the chosen chip stays chosen", 0, saved.binding.chipGroup.getCheckedChipId());
    }

    @Test
    public void votesAnOrganizerReviewHelpful() {
        ProfileEo eo = openOrganizer(EventTest.openDetail("Harbor Jazz Night"));
        // Child 0 of the tab layout is its strip of tab views, and index 3 in that strip is the
        // reviews tab. The pager names that page's fragment "f3", so the test waits for that tag
        // before casting.
        tap(((android.view.ViewGroup) eo.binding.tabLayout.getChildAt(0)).getChildAt(3));
        assertTrue(waitFor(() -> eo.getSupportFragmentManager().findFragmentByTag("f3") != null));
        ReviewFragment reviews = (ReviewFragment) eo.getSupportFragmentManager().findFragmentByTag("f3");
        RecyclerView list = (RecyclerView) reviews.binding.reviewList;
        assertTrue(waitFor(() -> list.getAdapter() != null && EventTest.rowShowing(list, "Great music and a lovely view.") == 0));
        tap(EventTest.row(list, 0));
        EventReviewDetail review = follow(eo, EventReviewDetail.class);
        assertTrue(waitFor(() -> "Great music and a lovely view.".equals(review.binding.tvReview.getText().toString())));

        tap(review.binding.btnHelpful);
        // The expected text joins the new count of 1 with the resource string. It matches only
        // after the helpful vote has been counted.
        String counted = "1 " + review.getString(R.string.people_found_this_helpful);
        assertTrue(waitFor(() -> counted.equals(review.binding.tvHelpful.getText().toString())));
    }

    @Test
    public void theOrganizersOfficialSeeAllShowsItsEventsPhotos() {
        ProfileEo eo = openOrganizer(EventTest.openDetail("Harbor Jazz Night"));
        // Index 2 in the tab strip opens the gallery page, found as fragment "f2". The official
        // list must hold three photos before See all is tapped.
        tap(((android.view.ViewGroup) eo.binding.tabLayout.getChildAt(0)).getChildAt(2));
        assertTrue(waitFor(() -> eo.getSupportFragmentManager().findFragmentByTag("f2") != null));
        GalleryFragment gallery = (GalleryFragment) eo.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView official = (RecyclerView) gallery.binding.secondaryView;
        assertTrue(waitFor(() -> official.getAdapter() != null && official.getAdapter().getItemCount() == 3));
        tap(gallery.binding.seeAllOfficialText);
        AllPhotosExpen photos = follow(eo, AllPhotosExpen.class);
        RecyclerView all = photos.findViewById(R.id.rv_expen);
        assertTrue("the three events' photos, not the partner's experiences'", waitFor(() -> all.isShown()
                && all.getAdapter() != null && all.getAdapter().getItemCount() == 3));
    }
}
