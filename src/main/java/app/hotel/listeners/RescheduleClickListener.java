/*
 * Handles a click on a reschedule row by opening the screen's title dialog for a given TextView.
 * It passes the text shown at click time, so the dialog starts from the current value.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;

public final class RescheduleClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckoutHotelReschedule reschedule;
    public final TextView targetView;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TextView textView = this.targetView;
        CheckoutHotelReschedule checkoutHotelReschedule = this.reschedule;
        // Both branches make the same call, so the mode value does not change what a click does.
        switch (i) {
            case 0:
                checkoutHotelReschedule.showTitleDialog(textView.getText().toString(), textView);
                return;
            default:
                checkoutHotelReschedule.showTitleDialog(textView.getText().toString(), textView);
                return;
        }
    }

    public RescheduleClickListener(CheckoutHotelReschedule checkoutHotelReschedule, TextView textView, int i) {
        this.mode = i;
        this.reschedule = checkoutHotelReschedule;
        this.targetView = textView;
    }
}
