/*
 * Tests the review flow. A seed order is marked paid so that it waits for review, its form is
 * filled and submitted, and the stored review is then read back in My reviews and its detail. The
 * form and the review screen's pages are reached through ReviewFlow's helpers. Server writes are
 * checked in server.store() by the order's id_ref. The last test holds the form's request with a
 * CountDownLatch, so that Back is pressed while the form is still loading.
 */
package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.review.MyReviewFragment;
import app.review.WaitingReviewFragment;

import expen.ExpenTest;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.review.MyReview;
import id.obtalor.android.app.ui.review.ReviewDetail;
import id.obtalor.android.app.ui.review.ReviewDetailHotel;
import id.obtalor.android.app.ui.review.WriteReview;
import id.obtalor.android.app.ui.review.WriteReviewHotel;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.Handler;

/**
 * My reviews (account menu): a paid order waits for its review (the form names the experience's partner), is reviewed, then shows in my reviews with its detail and visit type;
 * an experience's rating kinds count it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReviewTest extends ReviewFlow {
    @Test
    public void reviewsAPaidExperienceThenReadsIt() {
        // Only a paid order waits for review, so order 9002 is paid first.
        server.payments().markPaid("9002");
        WriteReview form = writeFirstWaiting(WriteReview.class);
        // The chips load with the form, so they are awaited as well: getChildAt(0) below would
        // return null before they exist.
        assertTrue(waitFor(() -> "River Rafting Trip".equals(form.binding.titleText.getText().toString())
                && form.binding.visitTypeChipGroup.getChildCount() > 0));
        // The form names the experience's partner under its title.
        assertEquals("by Harbor Events Co", text(form.findViewById(R.id.tv_location)));
        ((RatingBar) form.binding.rbRating).setRating(5f);
        RecyclerView kinds = (RecyclerView) form.binding.reviewTypeRecycler;
        // Each of the four rating kinds in the recycler is set to 4.
        for (int i = 0; i < 4; i++) {
            ((RatingBar) row(kinds, i).findViewById(R.id.ratingbar)).setRating(4f);
        }
        form.binding.etReview.setText("A calm river and a great guide");
        tap(form.binding.visitTypeChipGroup.getChildAt(0));
        tap(form.binding.visitTypeChipGroup.getChildAt(0));
        // A second tap leaves the chip checked. getCheckedChipId would return View.NO_ID (-1) if
        // none were checked, so 0 here is the first chip's id.
        assertEquals("the chosen visit type stays chosen", 0, form.binding.visitTypeChipGroup.getCheckedChipId());
        tap(form.findViewById(R.id.btn_submit));
        // The review is stored under the order's id.
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", "9002") != null));

        MyReview screen = openMyReview();
        MyReviewFragment mine = page(screen, MyReviewFragment.class);
        // The reviewed order moves to the My reviews page.
        assertTrue(waitFor(() -> mine.reviews.size() == 1));
        assertEquals("River Rafting Trip", text(row(mine.binding.rvReview, 0), R.id.tv_tittle_my_order));
        assertEquals("A calm river and a great guide", text(row(mine.binding.rvReview, 0), R.id.tv_review));
        tap(row(mine.binding.rvReview, 0));
        ReviewDetail detail = follow(screen, ReviewDetail.class);
        assertTrue(waitFor(() -> "A calm river and a great guide".equals(detail.binding.tvReview.getText().toString())));
        // The first visit-type chip is Business.
        assertEquals("Business", detail.binding.tvVisitType.getText().toString());

        DetailExpen rafting = ExpenTest.openDetail("River Rafting Trip");
        // The experience's rating kinds are read by label on its detail screen after the review.
        assertEquals("5.0|Guide|", ExpenTest.texts(ExpenTest.row(rafting.binding.rvRatingType, "Guide")));
        assertEquals("4.0|Cleanliness|", ExpenTest.texts(ExpenTest.row(rafting.binding.rvRatingType, "Cleanliness")));
    }

    /** A paid order of a kind the row has no label for (streaming) shows its title and no placeholder. */
    @Test
    public void aPaidStreamingOrderWaitsForItsReview() {
        // The streaming order is paid so that it waits for review.
        server.payments().markPaid("9004");
        MyReview screen = openMyReview();
        WaitingReviewFragment waiting = page(screen, WaitingReviewFragment.class);
        assertTrue(waitFor(() -> waiting.waitingReviews.size() == 1));
        android.view.View row = row(waiting.binding.rvReview, 0);
        assertEquals("Harbor Lights", text(row, R.id.tv_tittle_my_order));
        // The type label is empty for streaming, with no placeholder text.
        assertEquals("", text(row, R.id.tv_tittle_type));
    }

    @Test
    public void reviewsAPaidHotelStayThenReadsIt() {
        server.payments().markPaid("9003");
        WriteReviewHotel form = writeFirstWaiting(WriteReviewHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(form.binding.tvHotelName.getText().toString())
                && form.binding.chipGroupVisitType.getChildCount() > 0));
        ((RatingBar) form.binding.ratingReview).setRating(4f);
        form.binding.etReview.setText("Quiet room by the sea");
        tap(form.binding.chipGroupVisitType.getChildAt(0));
        tap(form.binding.chipGroupVisitType.getChildAt(0));
        assertEquals("the chosen visit type stays chosen", 0, form.binding.chipGroupVisitType.getCheckedChipId());
        tap(form.findViewById(R.id.btn_submit));
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", "9003") != null));
        // The whole-star rating of 4 is stored as "4".
        assertEquals("4", server.store().find("reviews", "id_ref", "9003").get("rating").getAsString());

        ReviewDetailHotel detail = readFirstReview(ReviewDetailHotel.class);
        assertTrue(waitFor(() -> "Quiet room by the sea".equals(detail.binding.tvReview.getText().toString())));
        assertEquals("Business", detail.binding.tvVisitType.getText().toString());
    }

    /** The stay's review form comes slowly; Back closes the form (and the system destroys it) before it does. */
    @Test
    public void backOnAStayReviewFormStillLoadingReturns() throws Exception {
        server.payments().markPaid("9003");
        MyReview screen = openMyReview();
        WaitingReviewFragment waiting = page(screen, WaitingReviewFragment.class);
        assertTrue(waitFor(() -> waiting.waitingReviews.size() == 1));
        // The stub's own handler is kept so that the wrapper below can still answer once it is
        // released.
        Handler form = server.handler("review_form");
        CountDownLatch slowNetwork = new CountDownLatch(1);
        // The wrapper blocks on the latch. The test goes on meanwhile, so the stub answers on
        // another thread and the form stays loading.
        server.route("review_form", (p, h) -> {
            slowNetwork.await();
            return form.handle(p, h);
        });
        try {
            tap(row(waiting.binding.rvReview, 0));
            // setup() creates, starts and resumes the form. Its request is blocked, so the loading
            // panel is still showing.
            ActivityController<WriteReviewHotel> page = Robolectric.buildActivity(WriteReviewHotel.class,
                    shadowOf(screen).getNextStartedActivity()).setup();
            assertTrue("its form is loading", page.get().binding.layoutLoading.isShown());
            page.get().getOnBackPressedDispatcher().onBackPressed();
            assertTrue(page.get().isFinishing());
            // The form is destroyed while its reply is still held.
            page.pause().stop().destroy();
        } finally {
            // The latch is released in finally, so the blocked stub thread is freed even if an
            // assertion above fails.
            slowNetwork.countDown();
        }
        // The held reply can only arrive after the form is destroyed; repliesDelivered() is called
        // once the latch is released.
        repliesDelivered();
    }
}
