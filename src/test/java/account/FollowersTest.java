package account;

import static org.junit.Assert.assertTrue;

import account.network.FollowersUpdateFragment;
import account.network.FollowingFragment;

import com.google.gson.JsonObject;

import android.view.View;

import app.home.HomeFragment;

import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.FollowerEo;
import id.obtalor.android.app.ui.account.FollowersActivity;
import id.obtalor.android.app.ui.account.MyFollower;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account tab -> followers: whom I follow and their updates; the Plus profile and an organizer with their followers. */
@RunWith(RobolectricTestRunner.class)
public class FollowersTest extends AccountAreaTest {
    private static void follows(String user, String lookup, String type) {
        JsonObject f = new JsonObject();
        f.addProperty("id_user", user);
        f.addProperty("id_lookup", lookup);
        f.addProperty("type", type);
        server.store().add("follows", f);
    }

    private static <T> T page(FollowersActivity screen, Class<T> type) {
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void showsWhomIFollowAndTheirUpdates() {
        follows("1", "11", "eo");
        FollowersActivity screen = follow(tap(b -> b.followers), FollowersActivity.class);
        FollowersUpdateFragment updates = page(screen, FollowersUpdateFragment.class);
        assertTrue(waitFor(() -> !updates.followers.isEmpty()));
        assertTrue(texts(updates.binding.rvActivity).contains("Harbor Jazz Night"));
        screen.viewPager.setCurrentItem(1);
        FollowingFragment following = page(screen, FollowingFragment.class);
        assertTrue(waitFor(() -> !following.items.isEmpty()));
        assertTrue(texts(following.binding.listView).contains("Harbor Events Co"));
    }

    @Test
    public void showsTheFollowersOfAPlusMember() {
        JsonObject fan = server.users().register(Map.of("email", "budi@mail.example", "phone", "081300001111",
                "first_name", "Budi", "last_name", "Santoso", "password", "secret456"));
        follows(fan.get("id_user").getAsString(), "1", "kreenplus");
        ObtalorPlusProfile profile = follow(tap(b -> b.ads), ObtalorPlusProfile.class);
        assertTrue(waitFor(() -> profile.binding.tvFollowers.getText().toString().startsWith("1 ")));
        profile.binding.tvFollowers.performClick();
        MyFollower followers = follow(profile, MyFollower.class);
        assertTrue(waitFor(() -> texts(followers.binding.recyclerFollowing).contains("Budi Santoso")));
    }

    @Test
    public void showsTheFollowersOfAnOrganizer() {
        follows("1", "11", "eo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.event.performClick();
        MainEvent events = follow(main, MainEvent.class);
        tapRow(events.binding.upcomingList, 0);
        DetailEvent detail = follow(events, DetailEvent.class);
        assertTrue(waitFor(() -> !detail.binding.taxText.getText().toString().isEmpty()));
        detail.binding.contentLayout.performClick();
        ProfileEo organizer = follow(detail, ProfileEo.class);
        assertTrue(waitFor(() -> organizer.binding.contentLayout.getVisibility() == View.VISIBLE));
        organizer.binding.followersText.performClick();
        FollowerEo followers = follow(organizer, FollowerEo.class);
        assertTrue(waitFor(() -> texts(followers.binding.recyclerView).contains("Rina Putri")));
    }
}
