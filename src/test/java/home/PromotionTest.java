package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends AppTest {
    private static CynovoDetail open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CynovoDetail.class).putExtra("id_cynovo", id);
        return Robolectric.buildActivity(CynovoDetail.class, intent).setup().get();
    }

    @Test
    public void showsAPromotionAndCopiesItsCode() {
        CynovoDetail screen = open("501");
        assertTrue(waitFor(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE
                && ((TextView) screen.binding.promoCodeText).getText().length() > 0));
        assertEquals("Welcome discount", screen.binding.toolbarTitle.getText().toString());
        assertEquals("WELCOME10", ((TextView) screen.binding.promoCodeText).getText().toString());

        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unknownPromotionShowsNothingFound() {
        CynovoDetail screen = open("nope");
        assertTrue(waitFor(() -> screen.binding.headerImage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.binding.contentLayout.getVisibility());
    }
}
