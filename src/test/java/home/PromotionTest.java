package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppTest;

/** Promotions from Home: the promo tile lists them, a row opens one and its code is copied; the home banner opens it too. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends AppTest {
    @Test
    public void listsPromotionsOpensOneAndCopiesItsCode() throws Exception {
        server.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.btnPromo.performClick();
        Cynovo list = follow(main, Cynovo.class);
        assertTrue(waitFor(() -> list.cynovoList.size() == server.store().list("promotions").size()));
        Ui.row(list.binding.recyclerView, 0).performClick();
        CynovoDetail screen = follow(list, CynovoDetail.class);
        assertTrue(waitFor(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE
                && ((TextView) screen.binding.promoCodeText).getText().length() > 0));
        assertEquals("Welcome discount", screen.binding.toolbarTitle.getText().toString());
        assertEquals("WELCOME10", ((TextView) screen.binding.promoCodeText).getText().toString());

        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theHomeBannerOpensItsPromotion() throws Exception {
        server.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.homeFragment;
        assertTrue(waitFor(() -> home.streamingItems.size() == 2));
        View carousel = home.binding.carouselHome;
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 400);
        ((ViewGroup) ((ViewGroup) carousel).getChildAt(0)).getChildAt(1).performClick();
        CynovoDetail screen = follow(main, CynovoDetail.class);
        assertEquals("501", screen.getIntent().getStringExtra("id_cynovo"));
        assertTrue(waitFor(() -> "WELCOME10".equals(((TextView) screen.binding.promoCodeText).getText().toString())));
    }

    @Test
    public void unknownPromotionShowsNothingFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CynovoDetail.class).putExtra("id_cynovo", "nope");
        CynovoDetail screen = Robolectric.buildActivity(CynovoDetail.class, intent).setup().get();
        assertTrue(waitFor(() -> screen.binding.headerImage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.binding.contentLayout.getVisibility());
    }
}
