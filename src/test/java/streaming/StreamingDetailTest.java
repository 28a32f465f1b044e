/*
 * Opens the first product of the streaming home's latest list and checks its detail, its share
 * intent and its seller's page. openLatest goes from StreamingHomeTest.home through a tap to
 * DetailStreaming and waits for the title from the server. The seller test goes on to the seller's
 * second tab, filters by a genre chip and follows the seller. Each check is paired with the
 * parameters of the request the server last received.
 */
package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.merchant.profile.MovieStreamingFragment;

import com.google.android.material.chip.Chip;

import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** A product opened from the streaming home: its detail and sharing it; its seller's page, collections and follow. */
@RunWith(RobolectricTestRunner.class)
public class StreamingDetailTest extends AppTest {
    /**
     * A fresh seed and a saved session for each test, so the follow state and the requests seen
     * start clean.
     */
    @Before
    public void resetServer() throws Exception {
        server.reset();
        logIn();
    }

    /**
     * Shared helper: any test that needs an open product detail starts from here.
     */
    static DetailStreaming openLatest() {
        MainStreaming home = StreamingHomeTest.home();
        Rows.tapRow(home.binding.rvLatest, 0);
        DetailStreaming detail = follow(home, DetailStreaming.class);
        assertTrue(waitFor(() -> "Noodle Street".equals(detail.binding.titleText.getText().toString())));
        return detail;
    }

    @Test
    public void showsTheProductAndSharesItsLink() {
        DetailStreaming detail = openLatest();
        assertEquals("Rp 25,000", detail.binding.priceText.getText().toString());
        assertEquals("Comedy", detail.binding.genreText.getText().toString());
        assertEquals("Reel House", detail.binding.providerName.getText().toString());

        tap(detail.binding.shareButton);
        // The share button starts a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the prefix up to "http" is fixed; the rest of the link is not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out: \"Noodle Street\" via this link http"));
    }

    @Test
    public void theSellersCollectionsFilterItsMoviesAndItIsFollowed() {
        DetailStreaming detail = openLatest();
        tap(detail.binding.providerLayout);
        ProfileMerchantStreaming seller = follow(detail, ProfileMerchantStreaming.class);
        assertTrue(waitFor(() -> "Reel House".equals(seller.binding.tvMerchantName.getText().toString())));
        assertEquals("Jakarta", seller.binding.tvMerchantLocation.getText().toString());

        tap(seller.binding.tabLayout.getTabAt(1).view);
        // Lays out the pager so the selected tab's page gets a size and its view is created.
        Rows.layOut(seller.binding.viewPager);
        // Polls until the movies page exists with 3 genre chips and 3 movies; movies() returns
        // null until then, so the condition stays false.
        assertTrue(waitFor(() -> movies(seller) != null && movies(seller).binding.cgRecom2.getChildCount() == 3
                && Rows.count(movies(seller).binding.rvDiscoverStreaming) == 3));
        MovieStreamingFragment movies = movies(seller);
        // The chip at index 1 is the Comedy genre; tapping it narrows the list from 3 rows to 1.
        Chip comedy = (Chip) movies.binding.cgRecom2.getChildAt(1);
        assertEquals("Comedy", comedy.getText().toString());
        tap(comedy);
        assertTrue(waitFor(() -> Rows.count(movies.binding.rvDiscoverStreaming) == 1));
        // The request sends the genre in lowercase under the key gendre.
        assertEquals("comedy", server.lastParams("streaming_products").get("gendre"));

        assertEquals("Follow", seller.binding.btnAction.getText().toString());
        tap(seller.binding.btnAction);
        assertTrue(waitFor(() -> "Following".equals(seller.binding.btnAction.getText().toString())));
        // The follow request names the seller as id_follow 21, and the button text flips to
        // Following once the server answers.
        assertEquals("21", server.lastParams("follow_profile").get("id_follow"));
    }

    /**
     * Returns the first MovieStreamingFragment whose view exists, or null; a page without a view
     * yet is skipped, so callers can poll it.
     */
    static MovieStreamingFragment movies(ProfileMerchantStreaming seller) {
        for (Fragment f : seller.getSupportFragmentManager().getFragments()) {
            if (f instanceof MovieStreamingFragment && f.getView() != null) {
                return (MovieStreamingFragment) f;
            }
        }
        return null;
    }
}
