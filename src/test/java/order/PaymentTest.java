/*
 * Tests finishing a pending payment from an unpaid order's screen, with one seed row for each
 * method. pay() opens a row through openRow, taps Pay now, follows to CompletePayment and waits
 * until the method's name shows. detailOf gives the detail screen class for each row in seed
 * order. Payment state lives on the stub server: markPaid settles an order, and the tests watch
 * request parameters through server.lastParams. The last test holds an ActivityController to drive
 * the payment screen to destroy and then runs the clock past its hour.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.home.MyOrderFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.order.CompletePayment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finishing a pending payment from the order's screen: its virtual account, an e-wallet's checkout page, a card, OVO. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends FromMain {
    /** The payment screen of a My Order row, once its method shows. */
    CompletePayment pay(int row, String method) {
        // The detail class must match the row, because follow expects that screen to be the one
        // started.
        android.app.Activity detail = openRow(row, detailOf(row));
        // The Pay now button shows only once the order has loaded, so the tap waits for it.
        assertTrue(waitFor(() -> detail.findViewById(R.id.btn_pay_now).isShown()));
        tap(detail.findViewById(R.id.btn_pay_now));
        CompletePayment pay = follow(detail, CompletePayment.class);
        // The method name is filled in asynchronously, so it is polled before the screen is
        // returned.
        assertTrue(waitFor(() -> method.equals(text(pay.binding.tvPaymentName))));
        return pay;
    }

    static Class<? extends android.app.Activity> detailOf(int row) {
        // The array is indexed by seed row: 0 expen, 1 event, 2 hotel, 3 streaming. Any other row
        // throws ArrayIndexOutOfBoundsException.
        return new Class[] {id.obtalor.android.app.ui.order.DetailOrderExpen2.class, id.obtalor.android.app.ui.order.DetailOrderEvent2.class,
            id.obtalor.android.app.ui.order.DetailOrderHotel2.class, id.obtalor.android.app.ui.order.DetailOrderStreaming.class}[row];
    }

    @Test
    public void virtualAccountShowsItsNumberTheTimeLeftAndHowToPay() {
        CompletePayment pay = pay(0, "BNI Virtual Account");
        assertEquals("88009002", text(pay.binding.tvVaNumber));
        // The virtual-account screen shares the hour-left countdown check with the hotel order.
        MyOrderTest.assertTicks(pay.binding.countdownText);
        // The instructions arrive later, so the adapter is awaited before any row is read.
        assertTrue(waitFor(() -> pay.binding.rvInstructions.getAdapter() != null));
        android.view.View step = row(pay.binding.rvInstructions, 0);
        assertEquals("Virtual account", text(step, R.id.tv_name));
        // The first instruction starts expanded, with its content visible.
        assertTrue(step.findViewById(R.id.tv_content).isShown());
        assertTrue(text(step, R.id.tv_content).startsWith("Transfer to the virtual account 88009002"));
        tap(step.findViewById(R.id.lay_head_title));
        // Tapping the header collapses the step. The row is fetched again so that it is laid out
        // after the tap.
        assertTrue(!row(pay.binding.rvInstructions, 0).findViewById(R.id.tv_content).isShown());
    }

    /** After the All tab is tapped, an order is opened and paid by its virtual account; back in My Order its row says Paid, listed once. */
    @Test
    public void anOrderPaidShowsPaidInMyOrderOnTheReturn() {
        MyOrderFragment tab = myOrders();
        // The current adapter is kept so that the All tab's new adapter can be told apart from it.
        Object shown = tab.binding.rvOrder.getAdapter();
        tap(tab.binding.tvAll);
        // Waiting only for four orders could pass on the old adapter, so a new adapter instance is
        // required too.
        assertTrue(waitFor(() -> tab.binding.rvOrder.getAdapter() != shown && tab.orders.size() == 4));
        assertEquals("Waiting Payment", text(row(tab.binding.rvOrder, 0), R.id.tv_status));
        tap(row(tab.binding.rvOrder, 0));
        android.app.Activity detail = follow(main, detailOf(0));
        tap(detail.findViewById(R.id.btn_pay_now));
        CompletePayment pay = follow(detail, CompletePayment.class);
        assertTrue(waitFor(() -> "BNI Virtual Account".equals(text(pay.binding.tvPaymentName))));
        // The order is paid on the server while the payment screen is still open. backInFront then
        // returns to the main activity without reopening the tab.
        server.payments().markPaid("9002");
        Ui.backInFront(main);
        assertTrue(waitFor(() -> "Paid".equals(text(row(tab.binding.rvOrder, 0), R.id.tv_status))));
        // Four rows after the reload means the paid order is not listed twice.
        assertEquals(4, tab.binding.rvOrder.getAdapter().getItemCount());
    }

    @Test
    public void eWalletCheckoutIsPaidOnlyWhenThePaymentSaysSo() {
        // Row 1 pays with an e-wallet that opens a checkout page.
        CompletePayment pay = pay(1, "DANA");
        tap(pay.binding.btnPay);
        // The checkout page starts after a server reply, so the next started activity is polled
        // before follow.
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        WebViewEwallet page = follow(pay, WebViewEwallet.class);
        WebView web = page.binding.webView;
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand with the last
        // loaded URL to run what the page does after loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(waitFor(() -> !text(page.binding.countdownText).isEmpty()));
        // The countdown may carry a leading prompt, and its clock is held to under two hours.
        assertTrue(text(page.binding.countdownText), text(page.binding.countdownText).matches("(Complete payment in )?0[01]:[0-5]\\d:[0-5]\\d"));
        // The first status poll must be answered and no longer in flight before its result is
        // read.
        assertTrue(waitFor(() -> server.lastParams("payment_status") != null && !page.isCheckingStatus));
        // Status "0" means unpaid, so the page keeps polling.
        assertEquals("0", page.paymentStatus);
        server.payments().markPaid("9001");
        // Once the server marks the order paid, a later poll sets the status to "1".
        assertTrue(waitFor(() -> "1".equals(page.paymentStatus)));
        // The paid dialog shows the order's id.
        assertEquals("9001", text(page.dialog.findViewById(R.id.tv_order_id)));
    }

    @Test
    public void cardIsTokenisedAndChargedByTheBackendButStaysUnpaid() {
        // Row 2 pays by card.
        CompletePayment pay = pay(2, "Credit card");
        // the card form's close icon closes it
        tap(pay.binding.btnPay);
        Dialog closed = ShadowDialog.getLatestDialog();
        // The card form is first opened and closed by its close icon, then opened again to be
        // filled in.
        tap(closed.findViewById(R.id.ivClose));
        assertFalse(closed.isShowing());
        tap(pay.binding.btnPay);
        Dialog card = ShadowDialog.getLatestDialog();
        ((TextView) card.findViewById(R.id.etCardNumber)).setText("4111 1111 1111 1111");
        ((TextView) card.findViewById(R.id.etExpMonth)).setText("12");
        ((TextView) card.findViewById(R.id.etExpYear)).setText("30");
        ((TextView) card.findViewById(R.id.etCvn)).setText("123");
        tap(card.findViewById(R.id.btnSubmit));
        // The charge request sent after tokenising is polled for by its endpoint name.
        assertTrue(waitFor(() -> server.lastParams("galnoren") != null));
        // The token comes from tokenising the card and has the tok_ prefix.
        assertTrue(server.lastParams("galnoren").get("token_id").startsWith("tok_"));
        // The charge leaves the order unpaid, with status "0".
        assertEquals("0", server.payments().status("9003"));
    }

    @Test
    public void ovoNeedsAPhoneNumberThenCountsDownTheHourLeft() {
        // Row 3 pays by a phone-number e-wallet.
        CompletePayment pay = pay(3, "OVO");
        tap(pay.binding.btnPay);
        Dialog ovo = ShadowDialog.getLatestDialog();
        tap(ovo.findViewById(R.id.btn_confirm));
        // Confirming with no phone number shows a toast and sends no payment request.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.lastParams("payment_ewallet"));
        ((TextView) ovo.findViewById(R.id.et_ovo_phone)).setText("081234567890");
        tap(ovo.findViewById(R.id.btn_confirm));
        // Once a number is given, the request is sent and the wait timer starts.
        assertTrue(waitFor(() -> pay.timerStarted));
        assertEquals("081234567890", server.lastParams("payment_ewallet").get("mobile_number"));
        TextView clock = pay.paymentDialog.findViewById(R.id.tv_countdown);
        // The dialog's countdown starts below an hour, so it shows 00:59.
        assertTrue(waitFor(() -> text(clock).contains("00:59:")));
    }

    /** Left by the system back once the OVO wait is closed, the screen (destroyed) asks no more about the payment when its hour ends. */
    @Test
    public void ovoPaymentLeftByBackAsksNothingWhenItsHourEnds() {
        android.app.Activity detail = openRow(3, detailOf(3));
        tap(detail.findViewById(R.id.btn_pay_now));
        // The screen is built from the started intent instead of follow, so the test holds the
        // controller and can drive pause, stop and destroy itself.
        ActivityController<CompletePayment> page = Robolectric.buildActivity(CompletePayment.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        CompletePayment pay = page.get();
        assertTrue(waitFor(() -> "OVO".equals(text(pay.binding.tvPaymentName))));
        tap(pay.binding.btnPay);
        Dialog ovo = ShadowDialog.getLatestDialog();
        ((TextView) ovo.findViewById(R.id.et_ovo_phone)).setText("081234567890");
        tap(ovo.findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> pay.timerStarted));
        // The wait dialog is closed first, so that Back finishes the screen.
        tap(pay.paymentDialog.findViewById(R.id.iv_close));
        pay.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(pay.isFinishing());
        page.pause().stop().destroy();
        // Sixty-one minutes of idling is past the hour the wait lasts, so any status check
        // scheduled for its end would be due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        repliesDelivered();
        // No payment_status request was sent after the screen was destroyed.
        assertNull(server.lastParams("payment_status"));
    }
}
