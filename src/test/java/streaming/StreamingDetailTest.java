package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.merchant.profile.InfoStreamingFragment;

import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** A product opened from the streaming home: its detail, sharing it, its genre, and its seller's profile and follow. */
@RunWith(RobolectricTestRunner.class)
public class StreamingDetailTest extends AppTest {
    @Before
    public void resetServer() throws Exception {
        server.reset();
        logIn();
    }

    static DetailStreaming openLatest() {
        MainStreaming home = StreamingHomeTest.home();
        Rows.row(home.binding.rvLatest, 0).performClick();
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
        assertTrue(detail.binding.buyButton.isEnabled());

        detail.binding.shareButton.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out: \"Noodle Street\" via this link http"));
    }

    @Test
    public void theGenreListsItsProducts() {
        DetailStreaming detail = openLatest();
        detail.binding.genreText.performClick();
        ExplorePrefixStreaming genre = follow(detail, ExplorePrefixStreaming.class);
        assertTrue(waitFor(() -> genre.items.size() == 1));
        assertEquals("Noodle Street", genre.items.get(0).getTitle());
        assertEquals("comedy", server.lastParams("streaming_products").get("gendre"));
    }

    @Test
    public void theSellerShowsItsInfoAndIsFollowed() {
        DetailStreaming detail = openLatest();
        detail.binding.providerLayout.performClick();
        ProfileMerchantStreaming seller = follow(detail, ProfileMerchantStreaming.class);
        assertTrue(waitFor(() -> "Reel House".equals(seller.binding.tvMerchantName.getText().toString())));
        assertEquals("Jakarta", seller.binding.tvMerchantLocation.getText().toString());
        assertEquals("Follow", seller.binding.btnAction.getText().toString());

        assertTrue(waitFor(() -> info(seller) != null && info(seller).binding.instagramLayout.isEnabled()));
        InfoStreamingFragment info = info(seller);
        assertFalse(info.binding.facebookLayout.isEnabled());
        info.binding.instagramLayout.performClick();
        assertEquals("https://instagram.example/reelhouse", shadowOf(seller).getNextStartedActivity().getDataString());

        seller.binding.btnAction.performClick();
        assertTrue(waitFor(() -> "Following".equals(seller.binding.btnAction.getText().toString())));
        assertEquals("21", server.lastParams("follow_profile").get("id_follow"));
    }

    static InfoStreamingFragment info(ProfileMerchantStreaming seller) {
        for (Fragment f : seller.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoStreamingFragment) {
                return (InfoStreamingFragment) f;
            }
        }
        return null;
    }
}
