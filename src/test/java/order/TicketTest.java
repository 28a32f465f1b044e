package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.Notification;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tickets of paid orders: the event ticket 90011 from its reminder (its e-ticket sent again), the hotel booking to manage. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest extends FromMain {
    @Test
    public void showsTheEventTicketAndResendsIt() {
        server.payments().markPaid("9001");
        logIn();
        openTab(R.id.nav_home);
        ((HomeFragment) main.homeFragment).binding.ivNotification.performClick();
        Notification notifications = follow(main, Notification.class);
        assertTrue(waitFor(() -> notifications.notificationList.size() == 3));
        clickRow(notifications.recyclerView, 1);
        DetailTicketEvent ticket = follow(notifications, DetailTicketEvent.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(ticket.binding.tvEventTitle.getText().toString())));
        assertTrue(ticket.binding.tvName.getText().toString().contains("Rina"));
        ticket.findViewById(R.id.btn_send_eticket).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.et_email)).setText("rina@mail.example");
        mail.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(() -> server.store().find("outbox", "id_order", "9001") != null));
    }

    @Test
    public void paidHotelOrderLeadsToManageBooking() {
        server.payments().markPaid("9003");
        DetailOrderHotel2 detail = openRow(2, DetailOrderHotel2.class);
        TextView hotel = detail.findViewById(R.id.tv_hotel_name);
        assertTrue(waitFor(() -> "Seaside Inn".equals(hotel.getText().toString())));
        detail.findViewById(R.id.tv_manage_booking).performClick();
        ManageBookingHotel booking = follow(detail, ManageBookingHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(booking.binding.tvHotelName.getText().toString())));
        assertEquals(1, booking.roomList.size());
    }
}
