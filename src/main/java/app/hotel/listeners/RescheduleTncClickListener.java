/*
 * Click handler for the reschedule terms screen, with the behavior picked by the action code given
 * at construction. Code 0 flips the agree checkbox; code 1 opens the reschedule information screen
 * and passes it the order's details as extras. Any other code finishes the activity.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import id.obtalor.android.app.ui.accommodation.RescheduleInformationHotel;
import id.obtalor.android.app.ui.accommodation.RescheduleTncHotel;

public final class RescheduleTncClickListener implements View.OnClickListener {

    private final int action;
    private final RescheduleTncHotel rescheduleTnc;

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0:
                CheckBox checkBox = rescheduleTnc.binding.cbAgree;
                checkBox.setChecked(!checkBox.isChecked());
                break;

            case 1:
                // Ticket and date are taken from the text the screen currently shows; the
                // remaining extras come straight from the activity's fields.
                final Intent intent = new Intent(rescheduleTnc.getApplicationContext(), RescheduleInformationHotel.class);
                intent.putExtra("id_order", rescheduleTnc.idOrder);
                intent.putExtra("venue_name", rescheduleTnc.venueName);
                intent.putExtra("ticket", rescheduleTnc.binding.tvTicket.getText().toString());
                intent.putExtra("location", rescheduleTnc.location);
                intent.putExtra("nominal", rescheduleTnc.nominal);
                intent.putExtra("tnc", rescheduleTnc.tnc);
                intent.putExtra("img_banner", rescheduleTnc.imgBanner);
                intent.putExtra("date", rescheduleTnc.binding.tvDate.getText().toString());
                rescheduleTnc.startActivity(intent);
                break;

            default:
                rescheduleTnc.finish();
                break;
        }
    }

    public RescheduleTncClickListener(RescheduleTncHotel rescheduleTncHotel, int action) {
        this.action = action;
        this.rescheduleTnc = rescheduleTncHotel;
    }
}
