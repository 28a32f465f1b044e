/*
 * Opens the activity's "Select Title" chooser for the given title view, passing its current text,
 * the view itself and the key "title". Both switch branches make the identical call, so the mode
 * value does not change what happens.
 */
package app.carrental;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.carrental.CheckoutCarRental;

public final class TitlePickerClickListener implements View.OnClickListener {
    public final CheckoutCarRental activity;
    public final TextView titleView;
    /**
     * Stored and switched on, but every value leads to the same call.
     */
    public final int mode;
    public TitlePickerClickListener(CheckoutCarRental activity, TextView titleView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View v) {
        CheckoutCarRental activity = this.activity;
        TextView titleView = this.titleView;
        switch(this.mode) {
            case 0:
                activity.showSelectDialog("Select Title", titleView.getText().toString(), titleView, "title");
                return;
            default:
                activity.showSelectDialog("Select Title", titleView.getText().toString(), titleView, "title");
                return;
        }
    }
}
