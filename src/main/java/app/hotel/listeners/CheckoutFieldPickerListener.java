/*
 * Opens the checkout screen's picker for one field, passing a heading, the field's current text,
 * the target TextView and a picker key. Actions 0 and 1 open the "title" picker, and any other
 * action opens the "bed" picker.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.accommodation.CheckoutHotel;

public final class CheckoutFieldPickerListener implements View.OnClickListener {

    private final int action;
    private final CheckoutHotel checkout;
    private final TextView valueView;

    public CheckoutFieldPickerListener(CheckoutHotel checkout,
                                       TextView valueView,
                                       int action) {
        this.action = action;
        this.checkout = checkout;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View v) {

        TextView aValue = this.valueView;
        CheckoutHotel ui = this.checkout;

        switch (action) {
            // Both 0 and 1 fall through to the same title picker, so either code gives the same
            // dialog.
            case 0:
            case 1:
                ui.showPicker("Select Title", aValue.getText().toString(), aValue, "title");
                break;

            default:// lay_bed_type
                ui.showPicker("Bed Type", aValue.getText().toString(), aValue, "bed");
                break;
        }
    }
}
