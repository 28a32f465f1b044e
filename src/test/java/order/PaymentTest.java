package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finishing a pending payment from the order's detail: its virtual account, its e-wallet page polled until paid, a card token, OVO's countdown. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends FromMain {
    @Test
    public void pendingOrderShowsItsVirtualAccount() {
        DetailOrderExpen2 detail = openRow(0, DetailOrderExpen2.class);
        assertTrue(waitFor(() -> "River Rafting Trip".equals(detail.binding.tvTitle.getText().toString())));
        detail.findViewById(R.id.btn_pay_now).performClick();
        CompletePayment pay = follow(detail, CompletePayment.class);
        assertTrue(waitFor(() -> "88009002".equals(pay.binding.tvVaNumber.getText().toString())));
    }

    @Test
    public void eWalletPageIsPolledUntilTheOrderIsPaid() {
        DetailOrderEvent2 detail = openRow(1, DetailOrderEvent2.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(detail.binding.textEventTitle.getText().toString())));
        detail.findViewById(R.id.btn_pay_now).performClick();
        CompletePayment pay = follow(detail, CompletePayment.class);
        assertTrue(waitFor(() -> "ID_DANA".equals(pay.bankCode)));
        pay.binding.btnPay.performClick();
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        WebViewEwallet page = follow(pay, WebViewEwallet.class);
        WebView web = page.binding.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(waitFor(() -> server.lastParams("payment_status") != null && !page.isCheckingStatus));
        assertEquals("0", page.paymentStatus);
        server.payments().markPaid("9001");
        assertTrue(waitFor(() -> "1".equals(page.paymentStatus)));
    }

    @Test
    public void cardIsTokenisedAndChargedByTheBackendButStaysUnpaid() {
        DetailOrderHotel2 detail = openRow(2, DetailOrderHotel2.class);
        TextView hotel = detail.findViewById(R.id.tv_hotel_name);
        assertTrue(waitFor(() -> "Seaside Inn".equals(hotel.getText().toString())));
        detail.findViewById(R.id.btn_pay_now).performClick();
        CompletePayment pay = follow(detail, CompletePayment.class);
        assertTrue(waitFor(() -> "Credit card".equals(pay.binding.tvPaymentName.getText().toString())));
        pay.binding.btnPay.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        ((TextView) card.findViewById(R.id.etCardNumber)).setText("4111 1111 1111 1111");
        ((TextView) card.findViewById(R.id.etExpMonth)).setText("12");
        ((TextView) card.findViewById(R.id.etExpYear)).setText("30");
        ((TextView) card.findViewById(R.id.etCvn)).setText("123");
        card.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> server.lastParams("galnoren") != null));
        assertTrue(server.lastParams("galnoren").get("token_id").startsWith("tok_"));
        assertEquals("0", server.payments().status("9003"));
    }

    @Test
    public void ovoNeedsAPhoneNumberThenCountsDown() {
        DetailOrderStreaming detail = openRow(3, DetailOrderStreaming.class);
        assertTrue(waitFor(() -> "Harbor Lights".equals(detail.binding.tvProductTitle.getText().toString())));
        detail.findViewById(R.id.btn_pay_now).performClick();
        CompletePayment pay = follow(detail, CompletePayment.class);
        assertTrue(waitFor(() -> "ID_OVO".equals(pay.bankCode)));
        pay.binding.btnPay.performClick();
        Dialog ovo = ShadowDialog.getLatestDialog();
        ovo.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.lastParams("payment_ewallet"));
        ((TextView) ovo.findViewById(R.id.et_ovo_phone)).setText("081234567890");
        ovo.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> pay.timerStarted));
        assertEquals("081234567890", server.lastParams("payment_ewallet").get("mobile_number"));
    }
}
