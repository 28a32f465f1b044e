package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A paid hotel order leads to its booking to manage, with its room. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest extends FromMain {
    @Test
    public void paidHotelOrderLeadsToManageBooking() {
        server.payments().markPaid("9003");
        DetailOrderHotel2 detail = openRow(2, DetailOrderHotel2.class);
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_manage_booking).isShown()));
        tap(detail.findViewById(R.id.tv_manage_booking));
        ManageBookingHotel booking = follow(detail, ManageBookingHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(text(booking.binding.tvHotelName))));
        assertEquals(1, booking.roomList.size());
    }
}
