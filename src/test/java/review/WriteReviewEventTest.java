package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import start.AppTest;

/** Reviewing an event the user booked and paid: the server keeps the review; no rating is refused. */
@RunWith(RobolectricTestRunner.class)
public class WriteReviewEventTest extends AppTest {
    String orderId;

    @Before
    public void loggedInWithAPaidEventOrder() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME));
        editor.putString(Config.USER_ID_KEY, "1");
        editor.putString(Config.TOKEN_KEY, "key-demo-0001");
        editor.commit();
        Map<String, String> order = new HashMap<>();
        order.put("id_user", "1");
        order.put("id_event", "101");
        order.put("total_payment", "0");
        JsonObject reply = (JsonObject) server.handler("event_order_free").handle(order, new HashMap<>());
        orderId = reply.getAsJsonArray("data").get(0).getAsJsonObject().get("id_order").getAsString();
        server.payments().markPaid(orderId);
    }

    WriteReviewEvent open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteReviewEvent.class).putExtra("id_ref", orderId);
        WriteReviewEvent screen = Robolectric.buildActivity(WriteReviewEvent.class, intent).setup().get();
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(screen.binding.titleText.getText().toString())));
        return screen;
    }

    @Test
    public void writesAReviewOfAPaidEvent() {
        WriteReviewEvent screen = open();
        ((RatingBar) screen.binding.ratingBar).setRating(4f);
        screen.binding.reviewInput.setText("Great sound and a friendly crowd");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", orderId) != null));
        JsonObject review = server.store().find("reviews", "id_ref", orderId);
        assertEquals("4", review.get("rating").getAsString());
        assertEquals("Great sound and a friendly crowd", review.get("review").getAsString());
    }

    @Test
    public void aReviewWithoutARatingIsRefused() {
        WriteReviewEvent screen = open();
        screen.binding.reviewInput.setText("No stars given");
        screen.findViewById(R.id.btn_submit).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.lastParams("event_review_submit"));
    }
}
