/*
 * Writes and reads back a review of the paid event order that the server's store knows as 9001.
 * Each test opens the review form through ReviewFlow.writeFirstWaiting, which expects exactly one
 * waiting order on the first tab of My reviews. It then either submits and checks the rows the
 * server stored, or leaves the rating empty and checks that nothing was sent. The photo test
 * follows the stored review on to the organizer's profile, where the photo must appear as the only
 * item in the guests' gallery.
 */
package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.event.request.GalleryFragment;

import event.EventPeopleTest;
import event.EventTest;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a paid event order from My reviews, its photo then among the organizer's guests' photos; no rating is refused. */
@RunWith(RobolectricTestRunner.class)
public class WriteReviewEventTest extends ReviewFlow {
    /**
     * Runs before each test, so the order the tests review is paid on the server; the tests then
     * find their stored review by id_ref 9001.
     */
    @Before
    public void aPaidEventOrder() {
        server.payments().markPaid("9001");
    }

    /**
     * The form fills in from a server reply, so the title is waited for; the merchant line is read
     * without waiting, once the title has come.
     */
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
        // The review reaches the server on its own threads, so the stored row is polled; rating 4f
        // from the bar must be stored as the string "4".
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", "9001") != null));
        assertEquals("4", server.store().find("reviews", "id_ref", "9001").get("rating").getAsString());
        // The text is checked in a second table, event_reviews, apart from the reviews row keyed
        // by the order.
        assertTrue(waitFor(() -> server.store().find("event_reviews", "review", "Great sound and a friendly crowd") != null));

        // Opens My reviews again and goes through its second tab, so the detail is read from what
        // the server now returns.
        ReviewDetailEvent detail = readFirstReview(ReviewDetailEvent.class);
        assertTrue(waitFor(() -> "Great sound and a friendly crowd".equals(detail.binding.tvReview.getText().toString())));
        assertEquals("by Harbor Events Co", detail.binding.tvMerchant.getText().toString());
    }

    @Test
    public void aReviewWithoutARatingIsRefused() {
        WriteReviewEvent screen = open();
        screen.binding.reviewInput.setText("No stars given");
        tap(screen.findViewById(R.id.btn_submit));
        // Any toast counts; its text is not checked, only that the refusal sent no
        // event_review_submit request.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.lastParams("event_review_submit"));
    }

    @Test
    public void aReviewsPhotoShowsInTheOrganizersGuestGallery() throws Exception {
        WriteReviewEvent screen = open();
        ((RatingBar) screen.binding.ratingBar).setRating(5f);
        screen.binding.reviewInput.setText("The stage at sunset");
        tap(screen.binding.uploadLayout);
        // Granted before the gallery button is tapped, so the tap starts the picker instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(screen.galleryPermissions);
        tap(screen.bottomSheet.findViewById(R.id.btn_gallery));
        // A real 4×4 PNG file, so the form has an image it can read from the returned Uri.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(photo));
        // Answers the picker that the gallery tap started, with RESULT_OK and the file's Uri, as a
        // user's choice would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        tap(screen.findViewById(R.id.btn_submit));
        assertTrue(waitFor(() -> server.store().find("reviews", "id_ref", "9001") != null));

        ProfileEo eo = EventPeopleTest.openOrganizer(EventTest.openDetail("Harbor Jazz Night"));
        // The tab layout's first child holds the tabs; its child at index 2 is the third tab.
        tap(((android.view.ViewGroup) eo.binding.tabLayout.getChildAt(0)).getChildAt(2));
        assertTrue(waitFor(() -> eo.getSupportFragmentManager().findFragmentByTag("f2") != null));
        RecyclerView guests = (RecyclerView) ((GalleryFragment) eo.getSupportFragmentManager().findFragmentByTag("f2")).binding.tertiaryView;
        // Exactly one item: the photo of the review just written, shown on the organizer's page.
        assertTrue("the review's photo", waitFor(() -> guests.isShown() && guests.getAdapter() != null && guests.getAdapter().getItemCount() == 1));
    }
}
