/*
 * Click handling for the hotel refund terms screen. The action code fixed at construction picks
 * the behaviour, and every branch works on the same RefundTncHotel instance.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.accommodation.RefundTncHotel;
import id.obtalor.android.app.ui.accommodation.RefundInformationHotel;

/**
 * One listener for three RefundTncHotel actions. 0 toggles the terms checkbox, 1 opens
 * RefundInformationHotel, and any other value closes the screen.
 */
public final class RefundTncClickListener implements View.OnClickListener {

    public final int action;

    public final RefundTncHotel hotel;

    public RefundTncClickListener(RefundTncHotel refundTncHotel, int id) {
        this.action = id;
        this.hotel = refundTncHotel;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                RefundTncHotel toggleHost = hotel;
                // Flips the current state instead of setting it, so a checked box becomes
                // unchecked and an unchecked one becomes checked.
                toggleHost.binding.checkBox.setChecked(!toggleHost.binding.checkBox.isChecked());
                return;
            case 1:
                RefundTncHotel sourceHotel = hotel;
                int requestCode3 = RefundTncHotel.requestCode;
                Intent intent3 = new Intent(sourceHotel.getApplicationContext(), RefundInformationHotel.class);
                // The order id, terms, amount, venue, ticket and date are copied as extras; the
                // amount uses the key nominal_rerund, and the receiver must read that exact key to
                // get it.
                intent3.putExtra("id_order", sourceHotel.orderId);
                intent3.putExtra("tnc", sourceHotel.terms);
                intent3.putExtra("nominal_rerund", sourceHotel.nominal);
                intent3.putExtra("venue_name", sourceHotel.venueName);
                intent3.putExtra("ticket", sourceHotel.ticket);
                intent3.putExtra("date", sourceHotel.date);
                // The terms screen is not finished here, so going back returns to it.
                sourceHotel.startActivity(intent3);
                return;
            default:
                RefundTncHotel closingHotel = hotel;
                int requestCode2 = RefundTncHotel.requestCode;
                // Closes the screen without setting a result first.
                closingHotel.finish();
        }
    }
}
