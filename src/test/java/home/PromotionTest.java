package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Promotions from Home: the promo tile lists them, a row opens one and its code is copied; the home banner opens it too. */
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
        assertTrue(waitFor(() -> Ui.texts(list.binding.recyclerView).contains("Welcome discount")));
        tap(Ui.row(list.binding.recyclerView, 0));
        CynovoDetail screen = follow(list, CynovoDetail.class);
        assertTrue(waitFor(() -> "WELCOME10".equals(Ui.text(screen, R.id.tv_promo_code))));
        assertEquals("Welcome discount", screen.binding.toolbarTitle.getText().toString());
        tap(screen.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theHomeBannerOpensItsPromotion() {
        MainActivity main = startApp();
        HomeFragment home = (HomeFragment) main.homeFragment;
        assertTrue(waitFor(() -> home.streamingItems.size() == 2));
        tap(((ViewGroup) ((ViewGroup) home.binding.carouselHome).getChildAt(0)).getChildAt(1));
        CynovoDetail screen = follow(main, CynovoDetail.class);
        assertTrue(waitFor(() -> "WELCOME10".equals(Ui.text(screen, R.id.tv_promo_code))));
    }
}
