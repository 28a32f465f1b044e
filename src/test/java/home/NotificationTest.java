package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.home.HomeFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelNotification;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.Notification;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import prefs.PrefsEditor;
import start.AppTest;

/** The notification list opened from Home shows the user's notifications, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTest {
    @Test
    public void listsMyNotificationsNewestFirst() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME));
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.ivNotification.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Notification.class.getName(), intent.getComponent().getClassName());
        Notification screen = Robolectric.buildActivity(Notification.class, intent).setup().get();

        List<JsonObject> mine = server.store().filter("notifications", "id_user", "1");
        assertTrue(waitFor(() -> screen.notificationList.size() == mine.size()));
        JsonObject newest = mine.get(0);
        for (JsonObject n : mine) {
            if (n.get("created_at").getAsString().compareTo(newest.get("created_at").getAsString()) > 0) {
                newest = n;
            }
        }
        assertEquals(newest.get("title").getAsString(), ((ModelNotification) screen.notificationList.get(0)).getTitle());
    }
}
