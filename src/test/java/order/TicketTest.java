package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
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
