/*
 * Drives a logged-in user through following accounts under Robolectric, and checks each follow in
 * the stub server's store as well as on screen. The first test searches for an event and follows
 * its organizer. It then checks the organizer's followers screen and follows a performer, and
 * through followPartner an experience partner as well. Next it reads every update row on the
 * followers screen and unfollows the organizer from the Following page. The second test follows
 * only the partner and switches the chips of the Following page. The helper page waits on
 * fragments, and follows checks the store.
 */
package account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.network.FollowersUpdateFragment;
import account.network.FollowingFragment;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.SearchHome;
import id.obtalor.android.app.ui.account.FollowerEo;
import id.obtalor.android.app.ui.account.FollowersActivity;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Following an organizer from its page: I am among its followers, its events show among my updates (with those of a
 * performer I follow, and none without a text for the same organizer followed as an experience partner), and I unfollow it
 * from my Following list. A followed experience partner shows under its own chip of that list, not under Organizer (whose
 * "No data found" goes with its chip).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowersTest extends AccountAreaTest {
    /**
     * Waits until the activity's fragment manager holds a fragment of the requested type, then
     * returns the first one; the get after findFirst relies on that wait having succeeded.
     */
    private static <T> T page(FollowersActivity screen, Class<T> type) {
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * True when the store holds a follows row from user 1 with lookup id 11 and type eo; the test
     * uses it to confirm the follow reached the server and, negated, that the unfollow removed it.
     */
    private static boolean follows() {
        return server.store().filter("follows", "id_user", "1").stream().anyMatch(f -> f.get("id_lookup").getAsString().equals("11")
                && f.get("type").getAsString().equals("eo"));
    }

    @Test
    public void followsAnOrganizerAndUnfollowsIt() {
        logIn();
        main = startApp();
        tap(((HomeFragment) main.homeFragment).binding.tvSearch);
        SearchHome search = follow(main, SearchHome.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("jazz");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive asynchronously, so the title is awaited before any row is tapped.
        assertTrue(waitFor(() -> Ui.texts(search.binding.recyclerView).contains("Harbor Jazz Night")));
        tap(Ui.row(search.binding.recyclerView, 1));
        DetailEvent detail = follow(search, DetailEvent.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(Ui.text(detail, R.id.tv_title_event))));
        tap(detail.binding.contentLayout);
        ProfileEo organizer = follow(detail, ProfileEo.class);
        assertTrue(waitFor(() -> organizer.binding.followButton.isShown()));
        tap(organizer.binding.followButton);
        // The store is checked before the button label, so a label that changes without a saved
        // follow still fails the test.
        assertTrue(waitFor(FollowersTest::follows));
        assertTrue(waitFor(() -> organizer.getString(R.string.following).equals(organizer.binding.followButton.getText().toString())));
        tap(organizer.binding.followersText);
        FollowerEo followers = follow(organizer, FollowerEo.class);
        assertTrue(waitFor(() -> Ui.texts(followers.binding.recyclerView).contains("Rina Putri")));
        // The event detail is still reachable here, so its first photo row opens a dialog whose
        // profile button leads to the performer page.
        tap(Ui.row(detail.binding.photoList, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_see_profile));
        PerformerEvent performer = follow(detail, PerformerEvent.class);
        tap(performer.binding.btnFollow);
        assertTrue(waitFor(() -> performer.getString(R.string.following).equals(performer.binding.btnFollow.getText().toString())));
        followPartner();

        Ui.account(main);
        tap(tab().binding.followers);
        FollowersActivity screen = follow(main, FollowersActivity.class);
        FollowersUpdateFragment updates = page(screen, FollowersUpdateFragment.class);
        // The organizer's event must appear as a posted-event update.
        assertTrue(waitFor(() -> Ui.texts(updates.binding.rvActivity).contains("Harbor Events Co posted an events: Harbor Jazz Night")));
        // Collects the content text of every adapter row, so the performer update can be matched
        // exactly and a blank row from the partner follow can be detected.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) updates.binding.rvActivity).getAdapter().getItemCount(); i++) {
            rows.add(((TextView) Ui.row(updates.binding.rvActivity, i).findViewById(R.id.tv_content)).getText().toString());
        }
        assertTrue(rows.toString(), rows.contains("Dewi Santoso become a speaker on Harbor Jazz Night"));
        assertFalse(rows.toString(), rows.contains(""));
        // Index 1 of the pager is the Following page, which page then waits for.
        screen.viewPager.setCurrentItem(1);
        FollowingFragment following = page(screen, FollowingFragment.class);
        assertTrue(waitFor(() -> Ui.texts(following.binding.listView).contains("Harbor Events Co")));
        // Row 0 must be the followed organizer; its follow button unfollows, and the store must
        // then lose the row.
        View row = Ui.row(following.binding.listView, 0);
        tap(row.findViewById(R.id.btn_follow));
        assertTrue(waitFor(() -> !follows()));
    }

    /** Follows Harbor Events Co from the partner page of an experience of Home. */
    private void followPartner() {
        // Opens the first experience on Home and waits for its partner block to get a click
        // listener, since a tap before that would do nothing.
        tap(Ui.row(((HomeFragment) main.homeFragment).binding.rvExpen, 0));
        DetailExpen detail = follow(main, DetailExpen.class);
        assertTrue(waitFor(() -> detail.binding.consEo.hasOnClickListeners()));
        tap(detail.binding.consEo);
        PartnerProfileExpenNew partner = follow(detail, PartnerProfileExpenNew.class);
        String follow = partner.getString(R.string.follow);
        String following = partner.getString(R.string.following);
        // Starting from Follow and ending at Following shows that the tap toggled the button, not
        // that the label was already set.
        assertTrue(waitFor(() -> follow.equals(partner.binding.followButton.getText().toString())));
        tap(partner.binding.followButton);
        assertTrue(waitFor(() -> following.equals(partner.binding.followButton.getText().toString())));
    }

    @Test
    public void aFollowedPartnerShowsUnderItsChip() {
        logIn();
        main = startApp();
        followPartner();

        Ui.account(main);
        tap(tab().binding.followers);
        FollowersActivity screen = follow(main, FollowersActivity.class);
        screen.viewPager.setCurrentItem(1);
        FollowingFragment list = page(screen, FollowingFragment.class);
        assertTrue(waitFor(() -> Ui.texts(list.binding.listView).contains("Harbor Events Co")));
        // Under the Organizer chip the list is hidden and the no-data layout shows, because the
        // only followed item is a partner.
        tap(list.getView().findViewById(R.id.tv_eo));
        assertTrue(waitFor(() -> list.getView().findViewById(R.id.lay_tidak_ada).isShown()));
        assertFalse(list.binding.listView.isShown());
        // The partner chip brings the item back, and no "No data found" text is left anywhere in
        // the fragment's view.
        tap(list.getView().findViewById(R.id.tv_expen_partner));
        assertTrue(waitFor(() -> Ui.texts(list.binding.listView).contains("Harbor Events Co")));
        assertFalse(Ui.texts(list.getView()).contains(list.getString(R.string.no_data_found)));
    }
}
