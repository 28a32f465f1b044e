/*
 * Exercises the Certificate tab and the My certificates screen against the stub server. Extra
 * certificate rows are seeded by copying certificate 401 with a new id, status and valid date.
 * Each page of the tab is a child fragment found by type, so tests poll with waitFor until the
 * page exists and has loaded before reading rows, statuses, paging, tab switches, a pull to
 * refresh and the download intent. Two tests hold the page-2 request on a latch while the list
 * hits its bottom twice, then count requests and rows. The helpers seen and shown judge what is on
 * screen rather than what an adapter holds.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.certificate.ActiveCertificateFragment;
import app.certificate.CertificateListFragment;
import app.certificate.ClaimedCertificateFragment;
import app.certificate.ExpiredCertificateFragment;
import app.home.AccountFragment;
import app.home.CertificateFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.certificate.MyCertificate;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppTest;

import stub.server.Handler;

/** The Certificate tab: its title and the login prompt when logged out; active (paged), claimed and expired rows with what each row offers; the chips of My certificates. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTabTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        // Reset before each test, since copy adds rows and tests change the status of 401.
        server.reset();
    }

    /**
     * Selects the tab through the bottom navigation and returns the fragment the activity keeps
     * for it; ClaimCertificateTest uses it too.
     */
    static CertificateFragment openTab(MainActivity main) {
        Ui.tab(main, R.id.nav_certificate);
        return (CertificateFragment) main.certificateFragment;
    }

    /**
     * Returns the first child fragment of the type, or null while the tab has not attached it yet,
     * which is why callers test for null inside waitFor before using the page.
     */
    static <T extends Fragment> T child(CertificateFragment tab, Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A certificate of the user like the seed's (from an event attended), unclaimed ("0") or claimed ("1"). */
    private static void copy(String status, String validDate) {
        // deepCopy leaves row 401 untouched; the copy differs only in id, status and valid_date,
        // so it keeps 401's user, event and link.
        JsonObject c = server.store().find("certificates", "id", "401").deepCopy();
        c.addProperty("id", server.store().nextId());
        c.addProperty("status", status);
        c.addProperty("valid_date", validDate);
        server.store().add("certificates", c);
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        MainActivity main = startApp();
        CertificateFragment tab = openTab(main);
        assertEquals(View.VISIBLE, tab.binding.notLoggedInLayout.getVisibility());
        // The trailing newline makes this require "Certificate" to be the whole first text, not
        // just the start of a longer one.
        assertTrue(Ui.texts(tab.getView()).startsWith("Certificate\n")); // its bar's title
        assertTrue(Ui.texts(tab.getView()).contains(main.getString(R.string.you_are_still_not_logged_in_login_now)));
        assertFalse(tab.getView().findViewById(R.id.avi_load).isShown()); // nothing loading: no spinner
        tap(tab.binding.loginButton);
        follow(main, Login.class);
    }

    @Test
    public void eachRowSaysWhatCanBeDone() throws Exception {
        logIn();
        // The seed's valid date counts as still open, so six unclaimed copies plus 401 give seven
        // active rows, one claimed copy, and one expired copy with a past date.
        String open = server.store().find("certificates", "id", "401").get("valid_date").getAsString();
        for (int i = 0; i < 6; i++) {
            copy("0", open);
        }
        copy("1", open);
        copy("0", "2020-01-31");
        MainActivity main = startApp();
        CertificateFragment tab = openTab(main);
        // Only six of the seven active rows come on the first page; scrolling to the end below
        // loads page 2 with the seventh.
        assertTrue(waitFor(() -> child(tab, ActiveCertificateFragment.class) != null
                && child(tab, ActiveCertificateFragment.class).certificates.size() == 6));
        ActiveCertificateFragment active = child(tab, ActiveCertificateFragment.class);
        assertEquals("Claim Certificate", status(Ui.row(active.binding.rvList, 0)));
        Ui.scrollToEnd(active.binding.nsMain);
        assertTrue(waitFor(() -> active.certificates.size() == 7));

        // Tab 1 is Claimed, tab 2 Expired and tab 0 Active, as this test visits them.
        tap(((TabLayout) tab.binding.tabLayout).getTabAt(1).view);
        ClaimedCertificateFragment claimed = child(tab, ClaimedCertificateFragment.class);
        View view = Ui.row(claimed.binding.rvCertificate, 0).findViewById(R.id.tv_status_my_order);
        assertEquals("View Certificate", ((TextView) view).getText().toString());
        // "View Certificate" opens a dialog whose download button starts an activity with the link
        // as its data; the claimed copy shares 401's link_certificat, so 401's value is the
        // expected one.
        tap(view);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_download_certificate));
        assertEquals(server.store().find("certificates", "id", "401").get("link_certificat").getAsString(),
                shadowOf(main).getNextStartedActivity().getDataString());

        // Back from the certificate, and after Claimed -> Expired -> Active, each list shows its rows again, once
        // (Active is scrolled to its end as it was left: both of its pages).
        Ui.backInFront(main);
        // Each list must show its rows exactly once again, giving 7, 1, 1 and 7, with Active still
        // holding both of its pages.
        assertTrue(waitFor(() -> shown(active) == 7));
        tap(((TabLayout) tab.binding.tabLayout).getTabAt(1).view);
        assertTrue(waitFor(() -> shown(claimed) == 1));
        tap(((TabLayout) tab.binding.tabLayout).getTabAt(2).view);
        ExpiredCertificateFragment expired = child(tab, ExpiredCertificateFragment.class);
        assertTrue(waitFor(() -> shown(expired) == 1));
        assertEquals("Expired", status(Ui.row(expired.binding.rvCertificate, 0)));
        tap(((TabLayout) tab.binding.tabLayout).getTabAt(0).view);
        assertTrue(waitFor(() -> shown(active) == 7));
    }

    /** An empty Claimed page, pulled after the certificate is claimed elsewhere, shows the row without its former "No data found". */
    @Test
    public void pulledListShowsItsRowAlone() throws Exception {
        logIn();
        MainActivity main = startApp();
        CertificateFragment tab = openTab(main);
        tap(((TabLayout) tab.binding.tabLayout).getTabAt(1).view);
        ClaimedCertificateFragment claimed = child(tab, ClaimedCertificateFragment.class);
        // Nothing is claimed yet, so the Claimed page first shows its no-data message.
        assertTrue(waitFor(() -> seen(claimed.getView().findViewById(R.id.tv_head_message))));
        assertEquals(main.getString(R.string.no_data_found), ((TextView) claimed.getView().findViewById(R.id.tv_head_message)).getText().toString());
        // Only the store changes here; the pull must fetch the newly claimed row.
        server.store().find("certificates", "id", "401").addProperty("status", "1");
        Ui.pull(claimed.binding.swpReload);
        assertTrue(waitFor(() -> shown(claimed) == 1));
        assertTrue(seen(Ui.row(claimed.binding.rvCertificate, 0)));
        assertFalse(seen(claimed.getView().findViewById(R.id.tv_head_message)));
        assertFalse(seen(claimed.getView().findViewById(R.id.iv_empty)));
    }

    /** Whether the view lies on its screen where an eye sees it: shown, and inside each of its parents as laid out. */
    private static boolean seen(View view) {
        // Lays out the whole window at a fixed 1080 by 1920 so heights and positions have real
        // values before they are compared.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Walks up each ancestor that is a View. A view of zero height, or one lying wholly below
        // or above its parent's scrolled area, is not seen; for example, a top of 2000 in a parent
        // 1920 high scrolled by 0 fails the first bound.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (v.getHeight() == 0 || v.getTop() - parent.getScrollY() >= parent.getHeight() || v.getBottom() - parent.getScrollY() <= 0) {
                return false;
            }
        }
        // isShown adds that the view and all its ancestors are VISIBLE.
        return view.isShown();
    }

    /** The rows a page of the tab shows: none while it loads. */
    private static int shown(Fragment page) {
        // While lay_ada is not shown, during a load or an empty list, the page counts zero rows
        // even if the adapter still holds old items.
        return page.getView().findViewById(R.id.lay_ada).isShown()
                ? ((RecyclerView) page.getView().findViewById(R.id.rv_certificate)).getAdapter().getItemCount() : 0;
    }

    /**
     * The row's status label names its action, such as "Claim Certificate" or "View Certificate",
     * or says "Expired".
     */
    static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status_my_order)).getText().toString();
    }

    @Test
    public void myCertificatesFilterByChip() {
        logIn();
        // One claimed copy plus the unclaimed 401 gives two certificates under the first chip and
        // one under the claimed chip.
        copy("1", server.store().find("certificates", "id", "401").get("valid_date").getAsString());
        MainActivity main = startApp();
        Ui.account(main);
        tap(((AccountFragment) main.accountFragment).binding.certificate);
        MyCertificate screen = follow(main, MyCertificate.class);
        assertTrue(waitFor(() -> list(screen).certificates.size() == 2));
        // The chip at index 2 filters to claimed certificates; the second tap below must leave it
        // checked, not clear the choice.
        tap(screen.chipGroup.getChildAt(2));
        assertTrue(waitFor(() -> "claimed".equals(list(screen).type) && list(screen).certificates.size() == 1));
        assertEquals("View Certificate", status(Ui.row(list(screen).binding.rvCertificate, 0)));
        tap(screen.chipGroup.getChildAt(2));
        assertEquals("the chosen chip stays chosen", 3, screen.chipGroup.getCheckedChipId());
    }

    /** Reaching the bottom of My certificates again while page 2 is still coming asks for it once and shows its row once. */
    @Test
    public void secondBottomWhilePageTwoLoadsShowsItOnce() throws Exception {
        logIn();
        for (int i = 0; i < 6; i++) {
            copy("0", server.store().find("certificates", "id", "401").get("valid_date").getAsString());
        }
        // The latch holds each page-2 request on the server side for up to ten seconds, so the
        // list is still loading when the bottom is reached again; asked counts the page-2 requests
        // that arrive.
        CountDownLatch held = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        // Keeps the original handler so the wrapper only adds the hold and the count and then
        // delegates.
        Handler pages = server.handler("certificate_list");
        server.route("certificate_list", (p, h) -> {
            if ("2".equals(p.get("page"))) {
                asked.incrementAndGet();
                held.await(10, TimeUnit.SECONDS);
            }
            return pages.handle(p, h);
        });
        MainActivity main = startApp();
        Ui.account(main);
        tap(((AccountFragment) main.accountFragment).binding.certificate);
        MyCertificate screen = follow(main, MyCertificate.class);
        assertTrue(waitFor(() -> list(screen).certificates.size() == 6));
        View scroll = list(screen).binding.nsMain;
        // Going to the end, up one pixel and to the end again reaches the bottom twice while page
        // 2 is held.
        Ui.scrollToEnd(scroll);
        scroll.scrollBy(0, -1);
        Ui.scrollToEnd(scroll);
        // Releases the held reply, and repliesDelivered comes before the counts are read.
        held.countDown();
        repliesDelivered();
        // Six plus one gives 7 rows; a second request or a twice-added page would give 2 requests
        // or 8 rows.
        assertEquals(1, asked.get());
        assertEquals(7, list(screen).binding.rvCertificate.getAdapter().getItemCount());
    }

    /** The same on the tab's Active list. */
    @Test
    public void secondBottomWhileActivePageTwoLoadsShowsItOnce() throws Exception {
        logIn();
        for (int i = 0; i < 6; i++) {
            copy("0", server.store().find("certificates", "id", "401").get("valid_date").getAsString());
        }
        CountDownLatch held = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        // The same hold and count on the "certificate" route that feeds the tab's Active list.
        Handler pages = server.handler("certificate");
        server.route("certificate", (p, h) -> {
            if ("2".equals(p.get("page"))) {
                asked.incrementAndGet();
                held.await(10, TimeUnit.SECONDS);
            }
            return pages.handle(p, h);
        });
        CertificateFragment tab = openTab(startApp());
        assertTrue(waitFor(() -> child(tab, ActiveCertificateFragment.class).certificates.size() == 6));
        View scroll = child(tab, ActiveCertificateFragment.class).binding.nsMain;
        Ui.scrollToEnd(scroll);
        scroll.scrollBy(0, -1);
        Ui.scrollToEnd(scroll);
        held.countDown();
        repliesDelivered();
        assertEquals(1, asked.get());
        // shown counts the adapter's items only while the list itself is visible.
        assertEquals(7, shown(child(tab, ActiveCertificateFragment.class)));
    }

    private static CertificateListFragment list(MyCertificate screen) {
        // Looked up on every call rather than kept, so polling reads whatever fragment fills
        // fragment_container at that moment.
        return (CertificateListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
