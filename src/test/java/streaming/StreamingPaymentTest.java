package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;

import com.google.gson.JsonObject;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.streaming.BuyVoucherStreaming;
import id.obtalor.android.app.ui.streaming.CheckoutStreaming;
import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

import start.AppTest;

/** Buying a streaming voucher from the product's detail: checkout, the order the server prices, its payment and order detail. */
@RunWith(RobolectricTestRunner.class)
public class StreamingPaymentTest extends AppTest {
    @Before
    public void logInWithAProfile() throws Exception {
        server.reset();
        logIn();
        new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME).edit().putString("title", "Ms")
                .putString("first_name", "Rina").putString("last_name", "Putri").putString(Config.KEY_EMAIL, "rina@mail.example")
                .putString(Config.KEY_PHONE, "081234567890").commit();
    }

    @Test
    public void paysTheVoucherByVirtualAccount() {
        DetailStreaming detail = StreamingDetailTest.openLatest();
        detail.binding.buyButton.performClick();
        BuyVoucherStreaming buy = follow(detail, BuyVoucherStreaming.class);
        RecyclerView vouchers = buy.binding.rvVoucher;
        assertTrue(waitFor(() -> vouchers.getAdapter() != null && vouchers.getAdapter().getItemCount() == 1));
        Rows.row(vouchers, 0);
        ((BindingViewHolder) vouchers.findViewHolderForAdapterPosition(0)).binding.chooseButton.performClick();
        buy.binding.btnNext.performClick();
        CheckoutStreaming checkout = follow(buy, CheckoutStreaming.class);
        assertEquals("Rp 25,000", checkout.binding.tvTotalPrice.getText().toString());
        assertEquals("Rina Putri", checkout.binding.tvNameContact.getText().toString());

        checkout.binding.btnContinue.performClick();
        PaymentMethodStreaming screen = follow(checkout, PaymentMethodStreaming.class);
        assertTrue(waitFor(() -> "Noodle Street".equals(screen.binding.tvTitle.getText().toString())));
        screen.binding.paymentMethodView.performClick();
        RecyclerView methods = screen.methodRecycler;
        assertTrue(waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 1));
        Rows.row(methods, 1).performClick();
        assertEquals("BNI Virtual Account", screen.binding.tvSelectedMethod.getText().toString());

        screen.binding.btnPayNow.performClick();
        assertTrue(waitFor(() -> !screen.vaNumber.isEmpty()));
        JsonObject order = server.store().find("orders", "id_order", screen.referenceId);
        assertEquals("25000", order.get("total_payment").getAsString());
        assertEquals("Rina", order.get("contact_first_name").getAsString());
        assertEquals("8800" + screen.referenceId, screen.vaNumber);
        assertEquals("0", order.get("status").getAsString());

        server.payments().markPaid(screen.referenceId);
        assertTrue(waitFor(() -> "1".equals(screen.paymentStatus)));
        Dialog paid = screen.dialog;
        paid.findViewById(R.id.tv_view_detail_order).performClick();
        DetailOrderStreaming detailOrder = follow(screen, DetailOrderStreaming.class);
        assertTrue(waitFor(() -> "Paid".equals(detailOrder.binding.tvStatus.getText().toString())));
        assertEquals("Noodle Street", detailOrder.binding.tvProductTitle.getText().toString());
    }

    @Test
    public void payingWithoutAMethodIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodStreaming.class)
                .putExtra("id_product", "301").putExtra("contact_first_name", "Rina").putExtra("total_payment", "25000");
        PaymentMethodStreaming screen = Robolectric.buildActivity(PaymentMethodStreaming.class, intent).setup().get();
        assertTrue(waitFor(() -> "Harbor Lights".equals(screen.binding.tvTitle.getText().toString())));
        screen.binding.btnPayNow.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.lastParams("streaming_payment_xd"));
    }
}
