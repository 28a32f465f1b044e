package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.certificate.ActiveCertificateFragment;
import app.certificate.CertificateListFragment;
import app.certificate.ClaimedCertificateFragment;
import app.certificate.ExpiredCertificateFragment;
import app.home.AccountFragment;
import app.home.CertificateFragment;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.certificate.MyCertificate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** The Certificate tab: the login prompt when logged out; active (paged), claimed and expired tabs; the chip list of the account menu. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTabTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    static CertificateFragment openTab(MainActivity main) {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_certificate);
        shadowOf(Looper.getMainLooper()).idle();
        return (CertificateFragment) main.certificateFragment;
    }

    static <T extends Fragment> T child(CertificateFragment tab, Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A certificate of the user like the seed's, with the given status and claim deadline. */
    private static JsonObject copy(String status, String validDate) {
        JsonObject c = server.store().find("certificates", "id", "401").deepCopy();
        c.addProperty("id", server.store().nextId());
        c.addProperty("status", status);
        c.addProperty("valid_date", validDate);
        return server.store().add("certificates", c);
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        CertificateFragment tab = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, tab.binding.notLoggedInLayout.getVisibility());
        assertEquals(View.GONE, tab.binding.viewPager.getVisibility());
    }

    @Test
    public void loggedInPagesThroughTheTabs() throws Exception {
        logIn();
        String open = server.store().find("certificates", "id", "401").get("valid_date").getAsString();
        for (int i = 0; i < 7; i++) {
            copy("0", open);
        }
        JsonObject claimed = copy("1", open);
        copy("0", "2020-01-31");
        CertificateFragment tab = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(waitFor(() -> child(tab, ActiveCertificateFragment.class) != null
                && child(tab, ActiveCertificateFragment.class).certificates.size() == 6));
        ActiveCertificateFragment active = child(tab, ActiveCertificateFragment.class);
        Ui.scrollToEnd(active.binding.nsMain);
        assertTrue(waitFor(() -> active.certificates.size() == 8));

        ((ViewPager) tab.binding.viewPager).setCurrentItem(1);
        ClaimedCertificateFragment claimedTab = child(tab, ClaimedCertificateFragment.class);
        assertTrue(waitFor(() -> claimedTab.certificates.size() == 1));
        assertEquals(claimed.get("id").getAsString(), claimedTab.certificates.get(0).getId());
        copy("1", open);
        Ui.pull(claimedTab.binding.swpReload);
        assertTrue(waitFor(() -> claimedTab.certificates.size() == 2));

        ((ViewPager) tab.binding.viewPager).setCurrentItem(2);
        assertTrue(waitFor(() -> child(tab, ExpiredCertificateFragment.class) != null
                && child(tab, ExpiredCertificateFragment.class).certificates.size() == 1));
    }

    @Test
    public void myCertificatesFilterByChip() {
        logIn();
        copy("1", server.store().find("certificates", "id", "401").get("valid_date").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
        shadowOf(Looper.getMainLooper()).idle();
        ((AccountFragment) main.accountFragment).binding.certificate.performClick();
        MyCertificate screen = follow(main, MyCertificate.class);
        assertTrue(waitFor(() -> list(screen).certificates.size() == 2));
        ChipGroup chips = screen.chipGroup;
        chips.getChildAt(2).performClick();
        assertTrue(waitFor(() -> "claimed".equals(list(screen).type) && list(screen).certificates.size() == 1));
        assertEquals("1", list(screen).certificates.get(0).getStatus());
    }

    private static CertificateListFragment list(MyCertificate screen) {
        return (CertificateListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
