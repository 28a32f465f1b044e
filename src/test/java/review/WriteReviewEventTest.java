package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a paid event order from My reviews; no rating is refused. */
@RunWith(RobolectricTestRunner.class)
public class WriteReviewEventTest extends ReviewFlow {
    @Before
    public void aPaidEventOrder() {
        server.payments().markPaid("9001");
    }

    WriteReviewEvent open() {
        WriteReviewEvent screen = writeFirstWaiting(WriteReviewEvent.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(screen.binding.titleText.getText().toString())));
        assertEquals("by Harbor Events Co", screen.binding.merchantText.getText().toString());
        return screen;
    }

    @Test
    public void writesAReviewOfAPaidEventThenReadsIt() {
        WriteReviewEvent screen = open();
        ((RatingBar) screen.binding.ratingBar).setRating(4f);
        screen.binding.reviewInput.setText("Great sound and a friendly crowd");
        tap(screen.findViewById(R.id.btn_submit));
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", "9001") != null));
        assertEquals("4", server.store().find("reviews", "id_ref", "9001").get("rating").getAsString());
        assertTrue(waitFor(() -> server.store().find("event_reviews", "review", "Great sound and a friendly crowd") != null));

        ReviewDetailEvent detail = readFirstReview(ReviewDetailEvent.class);
        assertTrue(waitFor(() -> "Great sound and a friendly crowd".equals(detail.binding.tvReview.getText().toString())));
        assertEquals("by Harbor Events Co", detail.binding.tvMerchant.getText().toString());
    }

    @Test
    public void aReviewWithoutARatingIsRefused() {
        WriteReviewEvent screen = open();
        screen.binding.reviewInput.setText("No stars given");
        tap(screen.findViewById(R.id.btn_submit));
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.lastParams("event_review_submit"));
    }
}
