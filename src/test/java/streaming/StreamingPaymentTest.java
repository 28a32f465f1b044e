/*
 * Drives the streaming purchase flow through the app's own screens in Robolectric, from a
 * product's detail to the voucher list, checkout, payment method screen and paid order. Each test
 * starts from a reset server and a logged-in user. The static helpers vouchers, checkout and
 * contact each return or fill the screen the next step needs, so they must be called in that
 * order. The tests check what the screens show against the orders and payments the server stores,
 * and they make an order paid on the server side rather than through the app.
 */
package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;

import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.streaming.BuyVoucherStreaming;
import id.obtalor.android.app.ui.streaming.CheckoutStreaming;
import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

/** Buying a streaming voucher from the product's detail: checkout, its total sheet, the order's payment and its detail. */
@RunWith(RobolectricTestRunner.class)
public class StreamingPaymentTest extends AppTest {
    /**
     * Runs before every test, so each purchase starts from the server's seeded data and no order
     * left by an earlier test.
     */
    @Before
    public void logInFirst() throws Exception {
        server.reset();
        logIn();
    }

    /**
     * Opens the latest product's detail and its voucher list, and waits until exactly one voucher
     * row is loaded; checkout below relies on row 0 being that voucher.
     */
    static BuyVoucherStreaming vouchers() {
        DetailStreaming detail = StreamingDetailTest.openLatest();
        tap(detail.binding.buyButton);
        BuyVoucherStreaming buy = follow(detail, BuyVoucherStreaming.class);
        assertTrue(waitFor(() -> Rows.count(buy.binding.rvVoucher) == 1));
        return buy;
    }

    /** Chooses the product's voucher, as many as given, and goes on to the checkout. */
    static CheckoutStreaming checkout(BuyVoucherStreaming buy, int units) {
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, so row 0
        // is fetched first before its buttons are read.
        Rows.row(buy.binding.rvVoucher, 0);
        tap(((BindingViewHolder) buy.binding.rvVoucher.findViewHolderForAdapterPosition(0)).binding.chooseButton);
        // Choosing the voucher gives one unit, so units minus one plus taps follow: units 3 gives
        // two taps, and units 1 gives none.
        for (int i = 1; i < units; i++) {
            tap(((BindingViewHolder) buy.binding.rvVoucher.findViewHolderForAdapterPosition(0)).binding.plusButton);
        }
        tap(buy.binding.btnNext);
        return follow(buy, CheckoutStreaming.class);
    }

    /**
     * Sets the field's text directly, without key events.
     */
    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Gives the checkout its contact in the contact dialog. */
    static void contact(CheckoutStreaming checkout) {
        tap(checkout.binding.layContact);
        // The contact dialog is read from the checkout only after the tap above has opened it; the
        // title list it opens is in the checkout's bottom sheet.
        Dialog contact = checkout.contactDialog;
        tap(contact.findViewById(R.id.lay_select_title));
        Rows.tapRow(checkout.bottomSheetDialog.findViewById(R.id.rv_title), 2);
        type(contact, R.id.et_first_name, "Rina");
        type(contact, R.id.et_last_name, "Putri");
        type(contact, R.id.et_email, "rina@mail.example");
        type(contact, R.id.et_phone, "081234567890");
        tap(contact.findViewById(R.id.btn_save));
    }

    @Test
    public void paysThreeVouchersByVirtualAccount() {
        // Three units total Rp 75,000, so this voucher costs 25,000 each.
        CheckoutStreaming checkout = checkout(vouchers(), 3);
        assertEquals("Rp 75,000", checkout.binding.tvTotalPrice.getText().toString());

        contact(checkout);
        assertEquals("Rina Putri", checkout.binding.tvNameContact.getText().toString());

        tap(checkout.binding.layTotalPrice);
        Dialog sheet = checkout.bottomSheetDialog;
        assertEquals("Rp 75,000", ((TextView) sheet.findViewById(R.id.tv_total_price)).getText().toString());
        // Three units of one voucher make a single line on the total sheet.
        assertEquals(1, Rows.count(sheet.findViewById(R.id.rv_order_ticket)));
        tap(sheet.findViewById(R.id.btn_continue));
        PaymentMethodStreaming screen = follow(checkout, PaymentMethodStreaming.class);
        assertTrue(waitFor(() -> "Noodle Street".equals(screen.binding.tvTitle.getText().toString())));

        tap(screen.binding.paymentMethodView);
        RecyclerView methods = screen.methodRecycler;
        assertTrue(waitFor(() -> Rows.count(methods) > 1));
        Rows.tapRow(methods, 1);
        assertEquals("BNI Virtual Account", screen.binding.tvSelectedMethod.getText().toString());
        tap(screen.binding.btnPayNow);
        // Paying is asynchronous: the test waits for both the virtual account number and the
        // dialog that shows it before reading the code.
        assertTrue(waitFor(() -> !screen.vaNumber.isEmpty() && screen.dialog.findViewById(R.id.tv_code_payment) != null));
        Dialog pay = screen.dialog;
        // The code shown is the prefix followed by the order's reference id, which ties the dialog
        // to the stored order found next.
        assertEquals("8800" + screen.referenceId, ((TextView) pay.findViewById(R.id.tv_code_payment)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.tv_countdown)).getText().toString().contains("59"));
        JsonObject order = server.store().find("orders", "id_order", screen.referenceId);
        assertEquals("75000", order.get("total_payment").getAsString());
        assertEquals("Rina", order.get("contact_first_name").getAsString());
        // Before payment the stored order keeps status 0 and the contact typed at checkout.
        assertEquals("0", order.get("status").getAsString());

        // Payment is marked on the server, and the open dialog must switch to its completed form
        // with a link to the order's detail.
        server.payments().markPaid(screen.referenceId);
        assertTrue(waitFor(() -> screen.dialog.findViewById(R.id.tv_view_detail_order) != null && screen.dialog.isShowing()));
        tap(screen.dialog.findViewById(R.id.tv_view_detail_order));
        DetailOrderStreaming detailOrder = follow(screen, DetailOrderStreaming.class);
        assertTrue(waitFor(() -> "Paid".equals(detailOrder.binding.tvStatus.getText().toString())));
        assertEquals("Noodle Street", detailOrder.binding.tvProductTitle.getText().toString());
        assertEquals("By Reel House", detailOrder.binding.tvMerchant.getText().toString());
        assertFalse(detailOrder.binding.tvValidDate.getText().toString().contains("null"));
        // One voucher row per unit bought, three here.
        assertEquals(3, Rows.count(detailOrder.binding.rvVoucher));
        tap(detailOrder.findViewById(R.id.tv_payment_detail));
        View line = Rows.row(detailOrder.bottomSheetDialog.findViewById(R.id.rv_detail_payment), 0);
        assertEquals("Rent 72 hours (x1)", ((TextView) line.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * The second product on the home list carries a discount: its line price 30,000 minus a 5,000
     * discount gives the 25,000 total paid.
     */
    @Test
    public void aDiscountedVouchersPaymentDetailShowsItsDiscountAndAddsUp() {
        MainStreaming home = StreamingHomeTest.home();
        Rows.tapRow(home.binding.rvLatest, 1);
        DetailStreaming detail = follow(home, DetailStreaming.class);
        assertTrue(waitFor(() -> "Harbor Lights".equals(detail.binding.titleText.getText().toString())));
        tap(detail.binding.buyButton);
        BuyVoucherStreaming buy = follow(detail, BuyVoucherStreaming.class);
        assertTrue(waitFor(() -> Rows.count(buy.binding.rvVoucher) == 1));
        CheckoutStreaming checkout = checkout(buy, 1);
        contact(checkout);
        tap(checkout.binding.btnContinue);
        PaymentMethodStreaming screen = follow(checkout, PaymentMethodStreaming.class);
        tap(screen.binding.paymentMethodView);
        assertTrue(waitFor(() -> Rows.count(screen.methodRecycler) > 3));
        Rows.tapRow(screen.methodRecycler, 3);
        assertEquals("QRIS", screen.binding.tvSelectedMethod.getText().toString());
        tap(screen.binding.btnPayNow);
        // With QRIS no code is read; the test waits only until the server holds the order before
        // marking it paid.
        assertTrue(waitFor(() -> server.store().find("orders", "id_order", screen.referenceId) != null));
        server.payments().markPaid(screen.referenceId);
        assertTrue(waitFor(() -> screen.dialog.findViewById(R.id.tv_view_detail_order) != null && screen.dialog.isShowing()));
        tap(screen.dialog.findViewById(R.id.tv_view_detail_order));
        DetailOrderStreaming order = follow(screen, DetailOrderStreaming.class);
        assertTrue(waitFor(() -> "Rp 25,000".equals(order.binding.tvTotalPayment.getText().toString())));
        tap(order.findViewById(R.id.tv_payment_detail));
        Dialog sheet = order.bottomSheetDialog;
        View line = Rows.row(sheet.findViewById(R.id.rv_detail_payment), 0);
        // The line's value uses a different number format from the totals below it, and each is
        // asserted as shown.
        assertEquals("Rp30.000,00", ((TextView) line.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("-Rp 5,000", ((TextView) sheet.findViewById(R.id.tv_disc)).getText().toString());
        assertEquals("Rp 25,000", ((TextView) sheet.findViewById(R.id.tv_price_total)).getText().toString());
    }

    @Test
    public void ovoWaitsTheHourLeftAndSeesALatePayment() {
        CheckoutStreaming checkout = checkout(vouchers(), 1);
        contact(checkout);
        tap(checkout.binding.btnContinue);
        PaymentMethodStreaming screen = follow(checkout, PaymentMethodStreaming.class);
        tap(screen.binding.paymentMethodView);
        assertTrue(waitFor(() -> Rows.count(screen.methodRecycler) > 5));
        Rows.tapRow(screen.methodRecycler, 5);
        assertEquals("OVO", screen.binding.tvSelectedMethod.getText().toString());
        tap(screen.binding.btnPayNow);
        // OVO asks for a phone number in the first dialog; confirming opens a second dialog with
        // the countdown.
        type(screen.dialog, R.id.et_ovo_phone, "081234567890");
        tap(screen.dialog.findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> screen.secondaryDialog.isShowing()));
        TextView clock = screen.secondaryDialog.findViewById(R.id.tv_countdown);
        // The clock starts just under an hour, so right after confirming it reads 59:5x.
        assertTrue(clock.getText().toString(), clock.getText().toString().startsWith("59:5"));

        // Advancing the main looper by 61 seconds must move the clock one minute down, from 59:5x
        // to 58:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(clock.getText().toString(), clock.getText().toString().startsWith("58:5"));
        server.payments().markPaid(screen.referenceId);
        // After the server marks it paid, the screen's paymentStatus becomes 1 and the first
        // dialog shows the order id.
        assertTrue(waitFor(() -> "1".equals(screen.paymentStatus) && screen.dialog.isShowing()));
        assertEquals(screen.referenceId, ((TextView) screen.dialog.findViewById(R.id.tv_id_order)).getText().toString());
    }

    @Test
    public void aCardPaymentsCompletedDialogShowsTheOrderWithoutEmptyLines() {
        CheckoutStreaming checkout = checkout(vouchers(), 1);
        contact(checkout);
        tap(checkout.binding.btnContinue);
        PaymentMethodStreaming screen = follow(checkout, PaymentMethodStreaming.class);
        tap(screen.binding.paymentMethodView);
        assertTrue(waitFor(() -> Rows.count(screen.methodRecycler) > 1));
        int card = 0;
        // Finds the index of the Credit card method by its name; if no method has that name, get
        // throws and the test fails.
        while (!"Credit card".equals(((ModelMethodPayment) screen.paymentMethodList.get(card)).getPayment_name()))
            card++;
        Rows.tapRow(screen.methodRecycler, card);
        // Tapping the card method opens the card form as the latest dialog, which the shared
        // helper fills.
        Dialog form = ShadowDialog.getLatestDialog();
        event.EventOrderTest.fillCard(form);
        assertEquals("Credit card", screen.binding.tvSelectedMethod.getText().toString());
        // The date is taken both before and after paying, so a completion that crosses midnight
        // still matches one of the two days.
        String dayBefore = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        tap(screen.binding.btnPayNow);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_order) != null));
        String dayAfter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("Noodle Street", ((TextView) done.findViewById(R.id.tv_name_event)).getText().toString());
        assertEquals("rina@mail.example", ((TextView) done.findViewById(R.id.tv_email)).getText().toString());
        String date = ((TextView) done.findViewById(R.id.tv_date_event)).getText().toString().trim();
        String time = ((TextView) done.findViewById(R.id.tv_time_event)).getText().toString();
        assertTrue(date, date.equals(dayBefore) || date.equals(dayAfter));
        // The time must read as hours, minutes and seconds, two digits each.
        assertTrue(time, time.matches("\\d{2}:\\d{2}:\\d{2}"));
        assertEquals(View.GONE, done.findViewById(R.id.lay_note).getVisibility());
        // Each line of the completed dialog must be hidden or carry text; the assertion message is
        // the view's resource name.
        for (int id : new int[] {R.id.tv_name_event, R.id.tv_email, R.id.tv_date_event, R.id.tv_time_event, R.id.tv_note}) {
            TextView line = done.findViewById(id);
            assertTrue(line.getResources().getResourceEntryName(id), !line.isShown() || !line.getText().toString().trim().isEmpty());
        }
        event.EventOrderTest.noCardKept("4111111111111111", "123");
    }

    @Test
    public void continuingWithoutAContactIsRefused() {
        BuyVoucherStreaming buy = vouchers();
        CheckoutStreaming checkout = checkout(buy, 1);
        // With no contact given, continuing shows the required-contact toast and starts no
        // activity.
        tap(checkout.binding.btnContinue);
        assertEquals(checkout.getString(R.string.required_contact), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }
}
