package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.home.HomeFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.model.ModelNotification;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.Notification;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** The notification list opened from Home shows the user's notifications newest first, and a row opens its target. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTest {
    @Test
    public void listsMyNotificationsAndOpensOne() throws Exception {
        server.reset();
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.ivNotification.performClick();
        Notification screen = follow(main, Notification.class);

        List<JsonObject> mine = server.store().filter("notifications", "id_user", "1");
        assertTrue(waitFor(() -> screen.notificationList.size() == mine.size()));
        JsonObject newest = mine.get(0);
        for (JsonObject n : mine) {
            if (n.get("created_at").getAsString().compareTo(newest.get("created_at").getAsString()) > 0) {
                newest = n;
            }
        }
        ModelNotification first = (ModelNotification) screen.notificationList.get(0);
        assertEquals(newest.get("title").getAsString(), first.getTitle());
        assertEquals("order_paid", first.getType());

        Ui.row(screen.recyclerView, 0).performClick();
        DetailOrderEvent2 order = follow(screen, DetailOrderEvent2.class);
        assertEquals(first.getId_ref(), order.getIntent().getStringExtra("id_order"));
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(order.binding.textEventTitle.getText().toString())));
    }
}
