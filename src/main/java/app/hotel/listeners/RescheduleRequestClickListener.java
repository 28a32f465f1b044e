/*
 * Handles clicks on the reschedule request screen. Action 0 opens the reschedule terms screen,
 * passing the order's details as intent extras. Any other action closes the current screen.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.accommodation.RescheduleRequestHotel;
import id.obtalor.android.app.ui.accommodation.RescheduleTncHotel;

public final class RescheduleRequestClickListener implements View.OnClickListener {
    public final int action;
    public final RescheduleRequestHotel screen;

    public RescheduleRequestClickListener(RescheduleRequestHotel rescheduleRequestHotel, int action) {
        this.action = action;
        this.screen = rescheduleRequestHotel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RescheduleRequestHotel rescheduleRequestHotel = this.screen;
        switch (action) {
            case 0:
                // Calling getClass() on the screen makes a null screen throw NullPointerException
                // before the Intent is built.
                rescheduleRequestHotel.getClass();
                Intent intent = new Intent(rescheduleRequestHotel.getApplicationContext(), (Class<?>) RescheduleTncHotel.class);
                intent.putExtra("id_order", rescheduleRequestHotel.idOrder);
                intent.putExtra("venue_name", rescheduleRequestHotel.hotelName);
                // The ticket and date extras are copied from the text currently shown in the
                // views, not from separate fields.
                intent.putExtra("ticket", rescheduleRequestHotel.binding.ticketText.getText().toString());
                intent.putExtra("location", rescheduleRequestHotel.location);
                intent.putExtra("nominal", rescheduleRequestHotel.nominal);
                intent.putExtra("tnc", rescheduleRequestHotel.tnc);
                intent.putExtra("img_banner", rescheduleRequestHotel.img);
                intent.putExtra("date", rescheduleRequestHotel.binding.dateText.getText().toString());
                rescheduleRequestHotel.startActivity(intent);
                return;
            // Every action value other than 0 finishes the activity.
            default:
                rescheduleRequestHotel.finish();
                return;
        }
    }
}
