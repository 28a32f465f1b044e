package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MyOrderFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.ui.expen.RefundRequestExpen;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.order.MyorderHistory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The My Order tab: the list with its chips, and each order type's detail opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends FromMain {
    @Test
    public void listsMyOrdersAndFiltersThemByChip() {
        MyOrderFragment tab = myOrders();
        assertEquals("River Rafting Trip", ((ModelMyOrder) tab.orders.get(0)).getTitle());
        assertEquals("8", server.lastParams("order").get("per_page"));
        tab.binding.cgRecom1.findViewById(4).performClick();
        assertTrue(waitFor(() -> tab.orders.size() == 1 && "Seaside Inn".equals(((ModelMyOrder) tab.orders.get(0)).getTitle())));
        assertEquals("hotel", server.lastParams("order").get("filter"));
    }

    @Test
    public void loadsTheNextPageAtTheBottomOfTheList() throws Exception {
        for (int i = 0; i < 5; i++) {
            Map<String, String> order = new HashMap<>();
            order.put("id_user", "1");
            order.put("id_event", "102");
            order.put("total_payment", "0");
            server.handler("event_order_free").handle(order, new HashMap<>());
        }
        logIn();
        MyOrderFragment tab = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        assertTrue(waitFor(() -> tab.orders.size() == 8));
        NestedScrollView scroll = tab.binding.nsMain;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 400);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertTrue(waitFor(() -> tab.orders.size() == 9));
        assertEquals("2", server.lastParams("order").get("page"));
    }

    @Test
    public void loggedOutSeesTheLoginPrompt() {
        MyOrderFragment tab = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        assertEquals(View.VISIBLE, tab.binding.layNotLogin.getVisibility());
        assertTrue(!tab.binding.tvAll.isEnabled());
        assertNull(server.lastParams("order"));
    }

    @Test
    public void eventOrderShowsItsParticipantsAndMailsTheReceipt() {
        DetailOrderEvent2 detail = openRow(1, DetailOrderEvent2.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(detail.binding.textEventTitle.getText().toString())));
        assertEquals(2, detail.participantList.size());
        detail.findViewById(R.id.tv_payment_detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_receipt).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.et_email)).setText("rina@mail.example");
        mail.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(() -> server.store().find("outbox", "id_order", "9001") != null));
    }

    @Test
    public void paidExpenOrderMailsItsETicketAndLeadsToARefund() {
        server.payments().markPaid("9002");
        DetailOrderExpen2 detail = openRow(0, DetailOrderExpen2.class);
        assertTrue(waitFor(() -> "River Rafting Trip".equals(detail.binding.tvTitle.getText().toString())));
        assertTrue(detail.binding.tvTotalPayment.getText().toString().contains("275"));
        detail.findViewById(R.id.btn_send_eticket).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.et_email)).setText("rina@mail.example");
        mail.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(() -> server.store().find("outbox", "id_order", "9002") != null));
        detail.findViewById(R.id.btn_refund).performClick();
        assertEquals("9002", follow(detail, RefundRequestExpen.class).getIntent().getStringExtra("id_order"));
    }

    @Test
    public void hotelOrderShowsItsRoomAndQrCode() {
        DetailOrderHotel2 detail = openRow(2, DetailOrderHotel2.class);
        TextView title = detail.findViewById(R.id.tv_hotel_name);
        assertTrue(waitFor(() -> "Seaside Inn".equals(title.getText().toString())));
        detail.findViewById(R.id.tv_addrequest).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        ((TextView) request.findViewById(R.id.tv_message)).setText("Late check-in");
        request.findViewById(R.id.btn_save).performClick();
        assertTrue(waitFor(() -> server.store().find("orders", "id_order", "9003").get("special_request").getAsString().contains("Late check-in")));
        detail.findViewById(R.id.tv_id_order).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void streamingOrderShowsItsProduct() {
        DetailOrderStreaming detail = openRow(3, DetailOrderStreaming.class);
        assertTrue(waitFor(() -> "Harbor Lights".equals(detail.binding.tvProductTitle.getText().toString())));
    }

    @Test
    public void historySortsByClosestDateAndFiltersByOrderDates() {
        myOrders().binding.tvHistory.performClick();
        MyorderHistory history = follow(main, MyorderHistory.class);
        assertTrue(waitFor(() -> history.orders.size() == 4));
        history.findViewById(R.id.iv_sort).performClick();
        clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_title), 1);
        assertTrue(waitFor(() -> history.orders.size() == 4 && "Harbor Lights".equals(history.orders.get(0).getTitle())));
        assertEquals("2", server.lastParams("order").get("sort"));
        assertEquals("Seaside Inn", history.orders.get(1).getTitle());

        history.binding.filterIcon.performClick();
        history.etStartDate.setText("2026-10-01");
        history.etEndDate.setText("2026-11-30");
        history.filterDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> "2026-10-01".equals(server.lastParams("order").get("start_date")) && history.orders.size() == 2));
    }
}
