/*
 * Robolectric tests walk an event order from the event's detail screen, logged in against the
 * shared server. buy() picks a number of tickets of the first kind and reaches the buyer screen.
 * enterBuyer() fills in the contact and participants and confirms; choose() picks a payment method
 * by its shown name. From there each test checks one path: virtual account, voucher, card, OVO, a
 * free order, or refusals. Orders are read back from the server's store by their reference. Some
 * tests edit the store's event objects directly, or mark an order paid, to steer the app. The main
 * looper's clock is advanced to test the OVO wait.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MyOrderFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

import start.AppTest;

/** From an event's detail: tickets, the buyer and the participants, then a free order (its online ticket's link) or a paid one (VA, voucher, card). */
@RunWith(RobolectricTestRunner.class)
public class EventOrderTest extends AppTest {
    /**
     * Every test starts from a reset server with a signed-in user.
     */
    @Before
    public void session() throws Exception {
        server.reset();
        logIn();
    }

    /** Chooses `count` tickets of the event's first kind and goes on to the buyer's data. */
    static BuyerInformationEvent buy(String event, int count) {
        DetailEvent detail = EventTest.openDetail(event);
        tap(detail.binding.titleView);
        BuyTicketEvent buy = follow(detail, BuyTicketEvent.class);
        // headerView holds the ticket kinds and is cast to RecyclerView; the kinds load
        // asynchronously, hence the wait for a first row.
        RecyclerView tickets = (RecyclerView) buy.binding.headerView;
        assertTrue(waitFor(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() > 0));
        tap(EventTest.row(tickets, 0).findViewById(R.id.btn_choose_ticket));
        for (int i = 1; i < count; i++) {
            tap(EventTest.row(tickets, 0).findViewById(R.id.btn_plus));
        }
        // overlayView is the control that goes on from the ticket choice to the buyer's data.
        tap(buy.binding.overlayView);
        return follow(buy, BuyerInformationEvent.class);
    }

    static void type(Dialog sheet, int id, String text) {
        ((EditText) sheet.findViewById(id)).setText(text);
    }

    /** Types a test card into the card form and submits it. */
    public static void fillCard(Dialog form) {
        type(form, R.id.etCardNumber, "4111111111111111");
        type(form, R.id.etExpMonth, "12");
        type(form, R.id.etExpYear, "30");
        type(form, R.id.etCvn, "123");
        tap(form.findViewById(R.id.btnSubmit));
    }

    /** What the app keeps on the device (its preferences, read back as the app reads them) holds no typed card number or security code. */
    public static void noCardKept(String number, String cvn) {
        // Reads every stored preference value and checks each one as a whole against the typed
        // number and security code.
        java.util.Collection<?> kept = new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME).getAll().values();
        assertFalse("the card number is kept on the device", kept.contains(number));
        assertFalse("the security code is kept on the device", kept.contains(cvn));
    }

    /**
     * The picker opens a list dialog (titleDialog), and rowShowing finds the index of the row
     * whose text matches the choice.
     */
    static void pick(BuyerInformationEvent buyer, int picker, String choice) {
        tap(buyer.contactDialog.findViewById(picker));
        RecyclerView options = buyer.titleDialog.findViewById(R.id.rv_title);
        tap(EventTest.row(options, EventTest.rowShowing(options, choice)));
    }

    /** The buyer's contact (shown for one ticket only), each participant's data, then Continue and its confirmation. */
    static void enterBuyer(BuyerInformationEvent buyer, String... participants) {
        // The contact section is filled only for a single participant, so with two or more it is
        // left as it stands.
        if (participants.length == 1) {
            tap(buyer.binding.ivEditContact);
            pick(buyer, R.id.lay_select_title, "Mrs.");
            pick(buyer, R.id.lay_select_role, "Individual");
            type(buyer.contactDialog, R.id.et_first_name, "Ana");
            type(buyer.contactDialog, R.id.et_last_name, "Lee");
            tap(buyer.contactDialog.findViewById(R.id.btn_save));
            assertEquals("Ana Lee", buyer.binding.tvNameUserBooking.getText().toString());
        }
        RecyclerView rows = buyer.binding.rvParticipantBuyInformation;
        for (int i = 0; i < participants.length; i++) {
            tap(EventTest.row(rows, i));
            // Each participant must be given as "First Last": a name without a space leaves
            // name[1] missing and fails here.
            String[] name = participants[i].split(" ");
            type(buyer.contactDialog, R.id.edt_booking_first_name_event, name[0]);
            type(buyer.contactDialog, R.id.edt_booking_last_name_event, name[1]);
            // The e-mail is the lower-cased first name at mail.example, and the phone gets the
            // participant's index appended, e.g. "081234567891" for the second one.
            type(buyer.contactDialog, R.id.edt_booking_email_event, name[0].toLowerCase() + "@mail.example");
            type(buyer.contactDialog, R.id.edt_booking_phone_event, "08123456789" + i);
            tap(buyer.contactDialog.findViewById(R.id.btn_save));
            assertTrue(EventTest.shows(EventTest.row(rows, i), participants[i]));
        }
        tap(buyer.binding.btnContinue);
        // Continue opens a confirmation dialog, and its continue button is the dialog shown last.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog));
    }

    /** Opens the method list and picks the method that shows this name. */
    static void choose(PaymentMethod pay, String method) {
        tap(pay.viewHolder.layChoosePayment);
        // The method list fills asynchronously; the wait ends once a row shows the method's name.
        assertTrue(waitFor(() -> pay.paymentList.getAdapter() != null && EventTest.rowShowing(pay.paymentList, method) >= 0));
        tap(EventTest.row(pay.paymentList, EventTest.rowShowing(pay.paymentList, method)));
    }

    @Test
    public void paidOrderOfTwoTicketsShowsItsParticipants() {
        BuyerInformationEvent buyer = buy("Harbor Jazz Night", 2);
        // Two tickets at 150,000 each give the 300,000 total shown on the payment screen.
        assertEquals("Regular (x2)", buyer.binding.tvTicket.getText().toString());
        enterBuyer(buyer, "Sari Dewi", "Tono Wijaya");
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        assertEquals(ClassLib.formatCurrencyWithCurrencyCode(300000f, "IDR"), pay.viewHolder.tvPriceTotal.getText().toString());
        choose(pay, "BNI Virtual Account");
        assertEquals("BNI Virtual Account", pay.viewHolder.tvNamePaymentSelected.getText().toString());
        tap(pay.viewHolder.btnPayNow);
        // The payment code is set once the pay-now request has answered.
        assertTrue(waitFor(() -> pay.paymentCode != null && !pay.paymentCode.isEmpty()));
        TextView due = pay.paymentDialog.findViewById(R.id.tv_total_payment);
        assertEquals(ClassLib.formatCurrencyWithCurrencyCode(300000f, "IDR"), due.getText().toString());

        // The stored order has the same reference as the payment screen. Status "0" means it is
        // not paid yet, and the ticket list holds the participants in the order entered.
        JsonObject order = server.store().find("orders", "id_order", pay.transactionRef);
        assertEquals("300000", order.get("total_payment").getAsString());
        assertEquals("0", order.get("status").getAsString());
        JsonArray tickets = order.getAsJsonArray("tickets");
        assertEquals(2, tickets.size());
        assertEquals("Tono", tickets.get(1).getAsJsonObject().get("first_name").getAsString());

        // Marking the order paid on the server before closing the payment dialog means the order
        // list afterwards includes a paid order.
        server.payments().markPaid(pay.transactionRef);
        tap(pay.paymentDialog.findViewById(R.id.iv_close));
        MainActivity main = follow(pay, MainActivity.class);
        tap(main.findViewById(R.id.nav_myorder));
        // The My Orders tab's fragment binds and loads after the tap, so the wait checks the
        // binding and adapter before looking for the event's row.
        MyOrderFragment orders = (MyOrderFragment) main.activeFragment;
        assertTrue(waitFor(() -> orders.binding != null && orders.binding.rvOrder.getAdapter() != null
            && EventTest.rowShowing(orders.binding.rvOrder, "Harbor Jazz Night") >= 0));
        RecyclerView list = orders.binding.rvOrder;
        tap(EventTest.row(list, EventTest.rowShowing(list, "Harbor Jazz Night")));
        DetailOrderEvent2 detail = follow(main, DetailOrderEvent2.class);
        RecyclerView people = detail.findViewById(R.id.rv_participant);
        assertTrue(waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2));
        assertTrue(EventTest.rowShowing(people, "Sari Dewi") >= 0);
        assertTrue(EventTest.rowShowing(people, "Tono Wijaya") >= 0);
        tap(detail.binding.textOpenMap);
        // Open map starts an activity with a geo: URI that begins with the event's coordinates.
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().startsWith("geo:-6.1045,106.8830?"));
        tap(detail.findViewById(R.id.tv_payment_detail));
        View line = EventTest.row(detail.bottomSheet.findViewById(R.id.rv_detail_payment), 0);
        assertEquals("Harbor Jazz Night (x2)", ((TextView) line.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ClassLib.formatCurrencyWithCurrencyCode(300000f, "IDR"), ((TextView) line.findViewById(R.id.tv_value)).getText().toString());

        // a ticket just bought is not claimed yet
        tap(detail.bottomSheet.findViewById(R.id.iv_close));
        // Tapping a participant opens a ticket dialog with that person's name, whose status reads
        // unclaimed.
        tap(EventTest.row(people, EventTest.rowShowing(people, "Tono Wijaya")));
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertTrue(EventTest.shows(ticket.getWindow().getDecorView(), "Tono Wijaya"));
        assertEquals(detail.getString(R.string.unclaimed), ((TextView) ticket.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Two tickets of one kind make one line of the pay page's tickets, priced for both. */
    @Test
    public void twoTicketsOfAKindArePricedTogetherOnThePayPage() {
        BuyerInformationEvent buyer = buy("Harbor Jazz Night", 2);
        enterBuyer(buyer, "Sari Dewi", "Tono Wijaya");
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        View line = EventTest.row(pay.viewHolder.rvOrderTicket, 0);
        // On this page the count is written "(2x)", while the buyer screen writes "(x2)"; the
        // line's value is the price of both tickets.
        assertEquals("Regular (2x)", ((TextView) line.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ClassLib.formatCurrencyWithCurrencyCode(300000f, "IDR"), ((TextView) line.findViewById(R.id.tv_value)).getText().toString());
    }

    /** The buyer's e-mail is refused without a dot in its domain and taken with capitals in it. */
    @Test
    public void buyersEmailIsCheckedAsTyped() {
        BuyerInformationEvent buyer = buy("Harbor Jazz Night", 1);
        tap(buyer.binding.ivEditContact);
        pick(buyer, R.id.lay_select_title, "Mrs.");
        pick(buyer, R.id.lay_select_role, "Individual");
        type(buyer.contactDialog, R.id.et_first_name, "Ana");
        type(buyer.contactDialog, R.id.et_last_name, "Lee");
        // A domain without a dot keeps the dialog open on save; the mixed-case address then saves,
        // and it is shown exactly as typed.
        type(buyer.contactDialog, R.id.et_email, "ana@mailexample");
        tap(buyer.contactDialog.findViewById(R.id.btn_save));
        assertTrue(buyer.contactDialog.isShowing());
        type(buyer.contactDialog, R.id.et_email, "Ana@Mail.Example");
        tap(buyer.contactDialog.findViewById(R.id.btn_save));
        assertFalse(buyer.contactDialog.isShowing());
        assertEquals("Ana@Mail.Example", buyer.binding.tvEmailUserBooking.getText().toString());
    }

    /**
     * A required question left unanswered on the buyer's form, before the organizer asked it of
     * each ticket instead (and made it optional), does not stop the next visit's order going on.
     */
    @Test
    public void aQuestionLeftOnTheBuyersFormDoesNotHoldUpTheTicketsForm() {
        JsonObject fair = server.store().find("events", "title", "Old Town Food Fair");
        JsonObject size = new JsonObject();
        // Builds one required text question for the event with id 102 and sets it as the event's
        // only form question, with the form switched on.
        for (String[] kv : new String[][] {{"id", "501"}, {"id_detail", "5011"}, {"id_event", "102"}, {"type_form", "text"},
                {"question", "T-shirt size"}, {"answer", ""}, {"required", "1"}, {"flag_aktif", "1"}, {"flag_default", "0"}}) {
            size.addProperty(kv[0], kv[1]);
        }
        fair.add("add_form_questions", new JsonArray());
        fair.getAsJsonArray("add_form_questions").add(size);
        fair.addProperty("add_form", "1");
        BuyerInformationEvent first = buy("Old Town Food Fair", 1);
        tap(EventTest.row(first.binding.rvParticipantBuyInformation, 0));
        type(first.contactDialog, R.id.edt_booking_first_name_event, "Sari");
        type(first.contactDialog, R.id.edt_booking_last_name_event, "Dewi");
        type(first.contactDialog, R.id.edt_booking_email_event, "sari@mail.example");
        type(first.contactDialog, R.id.edt_booking_phone_event, "081234567890");
        tap(first.contactDialog.findViewById(R.id.btn_save));
        // Continue brings up the question list with the one question, which is closed unanswered
        // before leaving the screen.
        tap(first.binding.btnContinue);
        assertTrue(waitFor(() -> first.questionList.getAdapter() != null && first.questionList.getAdapter().getItemCount() == 1));
        tap(first.contactDialog.findViewById(R.id.iv_close));
        tap(first.binding.ivBack);

        // The same store objects are edited in place: the question becomes optional, and
        // flag_only_bayer is set to "0".
        fair.addProperty("flag_only_bayer", "0");
        size.addProperty("required", "0");
        DetailEvent detail = EventTest.openDetail("Old Town Food Fair");
        tap(detail.binding.titleView);
        BuyTicketEvent buy = follow(detail, BuyTicketEvent.class);
        // On this visit no ticket is tapped before going on, so the buyer screen is reached with
        // whatever the ticket screen already holds.
        tap(buy.binding.overlayView);
        BuyerInformationEvent buyer = follow(buy, BuyerInformationEvent.class);
        enterBuyer(buyer, "Sari Dewi");
        follow(buyer, PaymentMethod.class);
    }

    @Test
    public void voucherCodeLowersTheShownAndChargedTotal() {
        BuyerInformationEvent buyer = buy("Harbor Jazz Night", 1);
        assertTrue(EventTest.shows(buyer.findViewById(R.id.toolbar3), buyer.getString(R.string.ev_buyer_information)));
        enterBuyer(buyer, "Rina Putri");
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        assertTrue(EventTest.shows(pay.findViewById(R.id.toolbar3), pay.getString(R.string.payment_method)));
        tap(pay.viewHolder.layAddVoucher);
        type(pay.paymentDialog, R.id.et_voucher_code, "DISKON99");
        tap(pay.paymentDialog.findViewById(R.id.btn_apply));
        // An unknown code shows "Voucher not found" in the status text; a known one lists a single
        // matching voucher to pick.
        assertTrue(waitFor(() -> pay.statusText.isShown()));
        assertEquals("Voucher not found", pay.statusText.getText().toString());
        type(pay.paymentDialog, R.id.et_voucher_code, "HEMAT10");
        tap(pay.paymentDialog.findViewById(R.id.btn_apply));
        assertTrue(waitFor(() -> pay.voucherList.getAdapter() != null && pay.voucherList.getAdapter().getItemCount() == 1));
        tap(EventTest.row(pay.voucherList, 0));
        tap(pay.payButton);
        // One ticket costs 150,000; with the voucher it comes to 135,000, 15,000 less. The total
        // stays lowered after a method is chosen and is what the stored order charges.
        String lowered = ClassLib.formatCurrencyWithCurrencyCode(135000f, "IDR");
        assertEquals(lowered, pay.viewHolder.tvPriceTotal.getText().toString());
        choose(pay, "BNI Virtual Account");
        assertEquals(lowered, pay.viewHolder.tvPriceTotal.getText().toString());
        tap(pay.viewHolder.btnPayNow);
        assertTrue(waitFor(() -> pay.paymentCode != null && !pay.paymentCode.isEmpty()));
        assertEquals("135000", server.store().find("orders", "id_order", pay.transactionRef).get("total_payment").getAsString());
    }

    @Test
    public void cardPaymentIsTokenisedAndCharged() {
        BuyerInformationEvent buyer = buy("Old Town Food Fair", 1);
        enterBuyer(buyer, "Rina Putri");
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        // Choosing the card method opens the card form as the newest dialog.
        choose(pay, "Credit card");
        Dialog form = ShadowDialog.getLatestDialog();
        fillCard(form);
        assertEquals("Credit card", pay.viewHolder.tvNamePaymentSelected.getText().toString());
        tap(pay.viewHolder.btnPayNow);
        // Pay now sends the charge request with the order reference and a token beginning "tok_".
        // The amount tokenised is 50,000, the order's total.
        assertTrue(waitFor(() -> server.lastParams("galnoren") != null));
        assertEquals(pay.transactionRef, server.lastParams("galnoren").get("id_order"));
        assertTrue(server.lastParams("galnoren").get("token_id").startsWith("tok_"));
        assertEquals(50000, Double.parseDouble(server.lastParams("sdk/card_token").get("amount")), 0); // tokenised for the order's total
        assertEquals("50000", server.store().find("orders", "id_order", pay.transactionRef).get("total_payment").getAsString());
        // Checks that neither the typed card number nor the security code is left in the app's
        // preferences after paying.
        noCardKept("4111111111111111", "123");
    }

    /** An OVO order of one ticket, waiting in the OVO dialog for its payment. */
    static PaymentMethod payByOvo() {
        BuyerInformationEvent buyer = buy("Old Town Food Fair", 1);
        enterBuyer(buyer, "Rina Putri");
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        choose(pay, "OVO");
        tap(pay.viewHolder.btnPayNow);
        // After pay now, the payment dialog asks for the OVO phone number. Confirming stores the
        // order and opens the OVO waiting dialog; the wait checks both.
        type(pay.paymentDialog, R.id.et_ovo_phone, "081234567890");
        tap(pay.paymentDialog.findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> server.store().find("orders", "id_order", pay.transactionRef) != null && pay.ovoDialog.isShowing()));
        return pay;
    }

    @Test
    public void ovoOrderSendsTheBuyersTitleAndPhoneAndSeesTheLaterPayment() {
        PaymentMethod pay = payByOvo();
        JsonObject order = server.store().find("orders", "id_order", pay.transactionRef);
        // "Mrs." is the title picked in enterBuyer(), and the phone typed in the OVO dialog is
        // sent as mobile_number.
        assertEquals("Mrs.", order.get("contact_title").getAsString());
        assertEquals("081234567890", server.lastParams("event_ewallet_xd").get("mobile_number"));
        assertEquals("0", order.get("status").getAsString());

        // Advancing the main looper by one minute moves the countdown, which must then read
        // between 58:00 and 59:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        TextView clock = pay.ovoDialog.findViewById(R.id.tv_countdown);
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("5[89]:\\d\\d seconds"));
        // Once the order is marked paid on the server, the app's check sets the status to "1" and
        // shows the payment dialog with the order reference.
        server.payments().markPaid(pay.transactionRef);
        assertTrue(waitFor(() -> "1".equals(pay.paymentStatus) && pay.paymentDialog.isShowing()));
        assertEquals(pay.transactionRef, ((TextView) pay.paymentDialog.findViewById(R.id.tv_id_order)).getText().toString());
    }

    @Test
    public void unpaidOvoWaitEndsWithItsHour() {
        PaymentMethod pay = payByOvo();
        // Advancing a full hour ends the wait: the OVO dialog closes, the expired-time toast
        // shows, and the status stays "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertFalse(pay.ovoDialog.isShowing());
        assertTrue(waitFor(() -> pay.getString(R.string.payment_time_has_expired).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", pay.paymentStatus);
    }

    @Test
    public void freeOrderIsStoredWithoutPaymentAndShowsFree() {
        BuyerInformationEvent buyer = buy("Online Photo Workshop", 1);
        enterBuyer(buyer, "Rina Putri");
        // A free event skips the payment screen: the order is sent from the buyer screen, and the
        // wait lasts until the progress dialog has closed.
        assertTrue(waitFor(() -> server.lastParams("event_order") != null && !buyer.progressDialog.isShowing()));
        JsonObject order = server.store().find("orders", "id_order", buyer.randomCode);
        // The order is stored under the buyer screen's random code with status "1" at once; the
        // contact's last name comes from enterBuyer().
        assertEquals("1", order.get("status").getAsString());
        assertEquals("Lee", order.get("contact_last_name").getAsString());
        assertEquals(1, order.getAsJsonArray("tickets").size());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(EventTest.shows(done.getWindow().getDecorView(), "Online Photo Workshop"));
        // The done dialog names the event, and no activity starts until its view-order button is
        // tapped.
        assertNull(shadowOf(buyer).getNextStartedActivity());

        // the online event's ticket: Watch event opens the event's live link
        tap(done.findViewById(R.id.btn_view_order));
        DetailOrderEvent2 detail = follow(buyer, DetailOrderEvent2.class);
        RecyclerView people = detail.findViewById(R.id.rv_participant);
        assertTrue(waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 1));
        tap(detail.findViewById(R.id.tv_payment_detail));
        // The payment detail sheet shows "FREE" as the total for this order.
        assertEquals("FREE", ((TextView) detail.bottomSheet.findViewById(R.id.tv_price_total)).getText().toString());
        tap(detail.bottomSheet.findViewById(R.id.iv_close));
        tap(EventTest.row(people, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_event));
        android.content.Intent watch = shadowOf(detail).getNextStartedActivity();
        // Watch event opens the event's link_platform exactly as the store holds it for event 103.
        assertEquals(server.store().find("events", "id_event", "103").get("link_platform").getAsString(), watch.getDataString());
        assertTrue(watch.getDataString().endsWith("/live/online-photo-workshop"));
    }

    @Test
    public void payNowWithoutAMethodOrdersNothing() {
        BuyerInformationEvent buyer = buy("Old Town Food Fair", 1);
        enterBuyer(buyer, "Rina Putri");
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        // Pay now with no method chosen raises a toast and stores no order under the screen's
        // reference.
        tap(pay.viewHolder.btnPayNow);
        assertEquals(pay.getString(R.string.you_have_set_payment_method), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("orders", "id_order", pay.transactionRef));
    }
}
