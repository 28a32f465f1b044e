package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MyOrderFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppTest;

/** From an event's detail (Home -> events -> row): tickets and counts, the buyer's data, a free order, a paid one seen in My Orders. */
@RunWith(RobolectricTestRunner.class)
public class EventOrderTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
        logIn();
    }

    static BuyTicketEvent chooseFirstTicket(int position) {
        DetailEvent detail = EventTest.openDetail(position);
        detail.binding.titleView.performClick();
        BuyTicketEvent buy = follow(detail, BuyTicketEvent.class);
        assertTrue(waitFor(() -> buy.ticketList.size() > 0));
        RecyclerView tickets = (RecyclerView) buy.binding.headerView;
        EventTest.row(tickets, 0).findViewById(R.id.btn_choose_ticket).performClick();
        return buy;
    }

    static void pick(BuyerInformationEvent buyer, int pickerId, int row) {
        buyer.contactDialog.findViewById(pickerId).performClick();
        EventTest.row(buyer.titleDialog.findViewById(R.id.rv_title), row).performClick();
    }

    static BuyerInformationEvent enterBuyer(BuyTicketEvent buy) {
        buy.binding.overlayView.performClick();
        BuyerInformationEvent buyer = follow(buy, BuyerInformationEvent.class);
        assertEquals("Rina Putri", buyer.binding.tvNameUserBooking.getText().toString());
        buyer.binding.ivEditContact.performClick();
        pick(buyer, R.id.lay_select_title, 1);
        pick(buyer, R.id.lay_select_role, 0);
        ((EditText) buyer.contactDialog.findViewById(R.id.et_first_name)).setText("Ana");
        ((EditText) buyer.contactDialog.findViewById(R.id.et_last_name)).setText("Lee");
        buyer.contactDialog.findViewById(R.id.btn_save).performClick();
        assertEquals("Ana Lee", buyer.binding.tvNameUserBooking.getText().toString());
        assertEquals("Mrs.", buyer.titleText);
        assertEquals("Individual", buyer.roleText);
        buyer.binding.btnContinue.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog).performClick();
        return buyer;
    }

    static int rowOf(MyOrderFragment orders, String id) {
        for (int i = 0; i < orders.orders.size(); i++) {
            if (id.equals(((ModelMyOrder) orders.orders.get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

    static DetailOrderEvent2 openOrder(MainActivity main, MyOrderFragment orders, String id) {
        EventTest.row(orders.binding.rvOrder, rowOf(orders, id)).performClick();
        DetailOrderEvent2 detail = follow(main, DetailOrderEvent2.class);
        assertTrue(waitFor(() -> !detail.status.isEmpty()));
        return detail;
    }

    @Test
    public void choosesTicketsAndTheirCounts() {
        BuyTicketEvent buy = chooseFirstTicket(0);
        RecyclerView tickets = (RecyclerView) buy.binding.headerView;
        EventTest.row(tickets, 0).findViewById(R.id.btn_plus).performClick();
        assertEquals(ClassLib.formatCurrencyWithCurrencyCode(300000f, buy.currency), buy.binding.titleText.getText().toString());
        assertTrue(buy.binding.overlayView.isEnabled());

        buy.binding.overlayView.performClick();
        BuyerInformationEvent buyer = follow(buy, BuyerInformationEvent.class);
        assertEquals("Regular (x2)", buyer.binding.tvTicket.getText().toString());
        assertEquals(300000f, buyer.totalPrice, 0f);
    }

    @Test
    public void freeOrderIsStoredWithoutPayment() {
        BuyerInformationEvent buyer = enterBuyer(chooseFirstTicket(2));
        assertTrue(waitFor(() -> server.lastParams("event_order") != null && !buyer.progressDialog.isShowing()));
        JsonObject order = server.store().find("orders", "id_order", buyer.randomCode);
        assertEquals("1", order.get("status").getAsString());
        assertEquals("Lee", order.get("contact_last_name").getAsString());
        assertEquals("Online Photo Workshop", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name_event)).getText().toString());
        assertNull(shadowOf(buyer).getNextStartedActivity());
    }

    @Test
    public void paidOrderIsPaidOnlyWhenThePaymentSaysSo() {
        BuyerInformationEvent buyer = enterBuyer(chooseFirstTicket(1));
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        pay.viewHolder.layChoosePayment.performClick();
        assertTrue(waitFor(() -> pay.paymentList.getAdapter() != null && pay.paymentList.getAdapter().getItemCount() > 1));
        EventTest.row(pay.paymentList, 1).performClick();
        assertEquals("BNI Virtual Account", pay.viewHolder.tvNamePaymentSelected.getText().toString());

        pay.viewHolder.btnPayNow.performClick();
        assertTrue(waitFor(() -> pay.paymentCode != null && !pay.paymentCode.isEmpty()));
        JsonObject order = server.store().find("orders", "id_order", pay.transactionRef);
        assertEquals("50000", order.get("total_amount").getAsString());
        assertEquals("0", order.get("status").getAsString());

        pay.paymentDialog.findViewById(R.id.iv_close).performClick();
        MainActivity main = follow(pay, MainActivity.class);
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_myorder);
        MyOrderFragment orders = (MyOrderFragment) main.activeFragment;
        assertTrue(waitFor(() -> rowOf(orders, pay.transactionRef) >= 0));
        DetailOrderEvent2 pending = openOrder(main, orders, pay.transactionRef);
        assertEquals("Old Town Food Fair", pending.binding.textEventTitle.getText().toString());
        assertNotEquals("1", pending.status);
        server.payments().markPaid(pay.transactionRef);
        DetailOrderEvent2 paid = openOrder(main, orders, pay.transactionRef);
        assertEquals("1", paid.status);
        assertEquals(paid.getString(R.string.paid), paid.binding.textStatus.getText().toString());
    }

    @Test
    public void voucherCodeIsCheckedAndLowersTheTotal() {
        BuyerInformationEvent buyer = enterBuyer(chooseFirstTicket(0));
        PaymentMethod pay = follow(buyer, PaymentMethod.class);
        pay.viewHolder.layAddVoucher.performClick();
        EditText code = pay.paymentDialog.findViewById(R.id.et_voucher_code);
        code.setText("NOPE10");
        pay.paymentDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> server.lastParams("voucher") != null && pay.statusText.getVisibility() == View.VISIBLE));
        assertEquals(0, pay.pendingItems.size());

        code.setText("HEMAT10");
        pay.paymentDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> pay.pendingItems.size() == 1));
        EventTest.row(pay.voucherList, 0).performClick();
        pay.payButton.performClick();
        assertEquals(ClassLib.formatCurrencyWithCurrencyCode(135000f, pay.currency), pay.viewHolder.tvPriceTotal.getText().toString());
        pay.viewHolder.layChoosePayment.performClick();
        assertTrue(waitFor(() -> pay.paymentList.getAdapter() != null && pay.paymentList.getAdapter().getItemCount() > 1));
        EventTest.row(pay.paymentList, 1).performClick();
        pay.viewHolder.btnPayNow.performClick();
        assertTrue(waitFor(() -> pay.paymentCode != null && !pay.paymentCode.isEmpty()));
        assertEquals("135000", server.store().find("orders", "id_order", pay.transactionRef).get("total_payment").getAsString());
    }
}
