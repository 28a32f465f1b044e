package streaming;

import static org.junit.Assert.assertTrue;

import app.home.MyOrderFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.streaming.DetailStreaming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import order.MyOrderTest;

import start.AppTest;

/** A streaming order (the seed's 9004) from the My Order tab: its detail with the time left to pay and its terms and rental note, and its product from there. */
@RunWith(RobolectricTestRunner.class)
public class StreamingOrderTest extends AppTest {
    @Test
    public void theOrdersProductOpensFromMyOrder() throws Exception {
        server.reset();
        logIn();
        MainActivity main = startApp();
        tap(main.findViewById(R.id.nav_myorder));
        MyOrderFragment orders = (MyOrderFragment) main.activeFragment;
        assertTrue(waitFor(() -> Rows.count(orders.binding.rvOrder) == 4));
        Rows.tapRow(orders.binding.rvOrder, 3);
        DetailOrderStreaming order = follow(main, DetailOrderStreaming.class);
        assertTrue(waitFor(() -> "Harbor Lights".equals(order.binding.tvProductTitle.getText().toString())));
        MyOrderTest.assertTicks(order.binding.tvCountdown);
        // its sheets tell the product's terms and rental note
        tap(order.binding.layTnc);
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("One voucher unlocks one account."));
        tap(order.binding.layHowToUse);
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Watch within 48 hours of the first play."));

        tap(order.binding.layProduct);
        DetailStreaming product = follow(order, DetailStreaming.class);
        assertTrue(waitFor(() -> "Harbor Lights".equals(product.binding.titleText.getText().toString())));
    }
}
