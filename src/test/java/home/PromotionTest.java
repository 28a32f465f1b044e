/*
 * Checks the two ways into promotions from Home, against a stub server reset before each test. One
 * test taps the promo tile and waits for the seeded promotion in the list. It opens the first row
 * and copies that promotion's code to the clipboard. The other test waits for both home banners
 * and taps each in turn. The first banner must give a view intent that the app's own event-link
 * activity resolves, and the second a promotion detail.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.ui.event.DetailEventLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Promotions from Home: the promo tile lists them, a row opens one and its code is copied; each home banner does what its type says. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    @Test
    public void listsPromotionsOpensOneAndCopiesItsCode() {
        MainActivity main = startApp();
        tap(((HomeFragment) main.homeFragment).binding.btnPromo);
        Cynovo list = follow(main, Cynovo.class);
        // The list is filled by a server reply, so the promotion's title is awaited in the
        // rendered texts before row 0 is tapped.
        assertTrue(waitFor(() -> Ui.texts(list.binding.recyclerView).contains("Welcome discount")));
        tap(Ui.row(list.binding.recyclerView, 0));
        CynovoDetail screen = follow(list, CynovoDetail.class);
        // The detail's code is filled asynchronously, so it is awaited before the title and the
        // copy button are checked.
        assertTrue(waitFor(() -> "WELCOME10".equals(Ui.text(screen, R.id.tv_promo_code))));
        assertEquals("Welcome discount", screen.binding.toolbarTitle.getText().toString());
        tap(screen.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the code shown on the detail, read back
        // through the system clipboard service.
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The first banner is a link to an event's page, which the app opens itself; the second a promotion. */
    @Test
    public void eachHomeBannerOpensWhatItsTypeSays() {
        MainActivity main = startApp();
        HomeFragment home = (HomeFragment) main.homeFragment;
        // Both banners must have arrived before the carousel's pages can be tapped.
        assertTrue(waitFor(() -> home.streamingItems.size() == 2));
        // The carousel keeps its ViewPager as its first child, and each banner page is a child of
        // that pager.
        ViewPager pages = (ViewPager) ((ViewGroup) home.binding.carouselHome).getChildAt(0);
        tap(pages.getChildAt(0));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.root() + "event/harbor-jazz-night", link.getDataString());
        // Resolving the intent through the package manager shows that the app's own link activity
        // is the one that claims this event link.
        assertEquals(DetailEventLink.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // The second page is made current first, as a swipe would, before its page view is tapped.
        pages.setCurrentItem(1);
        tap(pages.getChildAt(1));
        CynovoDetail screen = follow(main, CynovoDetail.class);
        assertTrue(waitFor(() -> "WELCOME10".equals(Ui.text(screen, R.id.tv_promo_code))));
    }
}
