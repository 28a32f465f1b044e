/*
 * Handles the refund screen's two buttons by type: 0 opens RefundTncHotel with the order and
 * refund details, and any other type closes the screen. The values come from fields and text views
 * that RefundRequestResponseListener fills, so they reflect the loaded order only after that
 * response.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.accommodation.RefundRequestHotel;
import id.obtalor.android.app.ui.accommodation.RefundTncHotel;

public final class RefundClickListener implements View.OnClickListener {
    public final int type;
    public final RefundRequestHotel activity;

    public RefundClickListener(RefundRequestHotel requestHotel, int type) {
        this.type = type;
        this.activity = requestHotel;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                int i = RefundRequestHotel.REQUEST_CODE;
                activity.getClass();
                Intent intent = new Intent(activity.getApplicationContext(), RefundTncHotel.class);
                // Extra keys are used exactly as written, nominal_rerund included, so the
                // receiving screen has to read the same spelling.
                intent.putExtra("id_order", activity.orderId);
                intent.putExtra("tnc", activity.tnc);
                intent.putExtra("nominal_rerund", activity.nominalRefund);
                intent.putExtra("venue_name", activity.hotelName);
                // Ticket and date are copied from the displayed text, already formatted by
                // RefundRequestResponseListener.
                intent.putExtra("ticket", activity.binding.ticketText.getText().toString());
                intent.putExtra("date", activity.binding.dateText.getText().toString());
                activity.startActivity(intent);
            }

            default -> {
                int i = RefundRequestHotel.REQUEST_CODE;
                activity.finish();
            }
        }

    }
}
