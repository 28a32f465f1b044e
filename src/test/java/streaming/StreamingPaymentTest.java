package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.service.LocalDatabaseAccess;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import start.AppTest;

/** Paying a streaming voucher: the order the server prices from the chosen voucher, its payment seen, and paying with no method chosen. */
@RunWith(RobolectricTestRunner.class)
public class StreamingPaymentTest extends AppTest {
    @Before
    public void logInWithAVoucherInTheCart() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME));
        editor.putString(Config.KEY_ID_USER, "1");
        editor.putString(Config.KEY_API_KEY, "key-demo-0001");
        editor.commit();
        LocalDatabaseAccess cart = new LocalDatabaseAccess(RuntimeEnvironment.getApplication(), 7);
        cart.open();
        cart.clearNamedTable();
        cart.insertOrderTicketStreaming("1", "3011", "301", "30000", "5000", "Rent 48 hours");
    }

    /** The screen as CheckoutStreaming opens it. */
    static PaymentMethodStreaming open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodStreaming.class)
                .putExtra("id_product", "301").putExtra("contact_title", "Ms").putExtra("contact_first_name", "Rina")
                .putExtra("contact_last_name", "Putri").putExtra("contact_email", "rina@mail.example")
                .putExtra("contact_phone", "081234567890").putExtra("total_payment", "25000");
        PaymentMethodStreaming screen = Robolectric.buildActivity(PaymentMethodStreaming.class, intent).setup().get();
        assertTrue(waitFor(() -> "Harbor Lights".equals(screen.binding.tvTitle.getText().toString())));
        return screen;
    }

    @Test
    public void paysTheVoucherByVirtualAccount() {
        PaymentMethodStreaming screen = open();
        screen.binding.paymentMethodView.performClick();
        RecyclerView methods = screen.methodRecycler;
        assertTrue(waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 1));
        methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        methods.layout(0, 0, 1080, 1920);
        methods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("BNI Virtual Account", screen.binding.tvSelectedMethod.getText().toString());

        screen.binding.btnPayNow.performClick();
        assertTrue(waitFor(() -> !screen.vaNumber.isEmpty()));
        JsonObject order = server.store().find("orders", "id_order", screen.referenceId);
        assertNotNull(order);
        assertEquals("25000", order.get("total_payment").getAsString());
        assertEquals("8800" + screen.referenceId, screen.vaNumber);
        assertTrue(screen.dialog.isShowing());

        // The status polling sees the payment once the gateway has it.
        server.payments().markPaid(screen.referenceId);
        assertTrue(waitFor(() -> "1".equals(screen.paymentStatus)));
    }

    @Test
    public void payingWithoutAMethodIsRefused() {
        PaymentMethodStreaming screen = open();
        screen.binding.btnPayNow.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(null, server.lastParams("streaming_payment_xd"));
    }
}
