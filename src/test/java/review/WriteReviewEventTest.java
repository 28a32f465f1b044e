package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a free event order that the event area stored, from My reviews; no rating is refused. */
@RunWith(RobolectricTestRunner.class)
public class WriteReviewEventTest extends ReviewFlow {
    String orderId;

    @Before
    public void aPaidEventOrder() throws Exception {
        Map<String, String> order = new HashMap<>();
        order.put("id_user", "1");
        order.put("id_event", "101");
        order.put("total_payment", "0");
        JsonObject reply = (JsonObject) server.handler("event_order_free").handle(order, new HashMap<>());
        orderId = reply.getAsJsonArray("data").get(0).getAsJsonObject().get("id_order").getAsString();
        server.payments().markPaid(orderId);
    }

    WriteReviewEvent open() {
        WriteReviewEvent screen = writeFirstWaiting(WriteReviewEvent.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(screen.binding.titleText.getText().toString())));
        return screen;
    }

    @Test
    public void writesAReviewOfAPaidEventThenReadsIt() {
        WriteReviewEvent screen = open();
        ((RatingBar) screen.binding.ratingBar).setRating(4f);
        screen.binding.reviewInput.setText("Great sound and a friendly crowd");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", orderId) != null));
        assertEquals("4", server.store().find("reviews", "id_ref", orderId).get("rating").getAsString());
        assertNotNull(server.store().find("event_reviews", "review", "Great sound and a friendly crowd"));

        ReviewDetailEvent detail = readFirstReview(ReviewDetailEvent.class);
        assertTrue(waitFor(() -> "Great sound and a friendly crowd".equals(detail.binding.tvReview.getText().toString())));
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
