/*
 * Steps a counter in a TextView up or down for the room and guest pickers of three screens, with
 * kind fixed at construction. The count exists only as the text of countText and is parsed from it
 * on every click. Increments always enable button. Decrements from 2 or less disable it. Nothing
 * stops the count below 1: a decrement at 1 shows 0, and at 0 shows -1.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;

// Even kinds increase the count, odd kinds decrease it (0-1 FindHotel, 2-3 MainAccommodation, others RoomHotelList).
public final class RoomQuantityClickListener implements View.OnClickListener {
    public final TextView countText;
    public final TextView button;
    public final int kind;

    public RoomQuantityClickListener(TextView display, TextView btn, int kind) {
        this.kind = kind;
        this.countText = display;
        this.button = btn;
    }

    @Override
    public void onClick(View v) {
        int defaultValue;
        switch (kind) {
            case 0:
                defaultValue = FindHotel.DEFAULT_VALUE;
                // Empty or non-numeric text makes parseInt throw NumberFormatException before
                // button changes.
                countText.setText(String.valueOf(Integer.parseInt(String.valueOf(countText.getText())) + 1));
                button.setEnabled(true);
                break;
            case 1:
                defaultValue = FindHotel.DEFAULT_VALUE;
                final int count = Integer.parseInt(String.valueOf(countText.getText()));
                // At 2 or less the new value is set directly and button is disabled; the increment
                // kinds enable it again. Example: 2 shows 1 and disables button, while 5 shows 4
                // through setNumberText and leaves button as it is.
                if (count <= 2) {
                    countText.setText(String.valueOf(count - 1));
                    button.setEnabled(false);
                } else if (count > 1) {
                    StringUtils.setNumberText("", count - 1, countText);
                }
                break;
            case 2:
                defaultValue = MainAccommodation.DEFAULT_INDEX;
                countText.setText(String.valueOf(Integer.parseInt(String.valueOf(countText.getText())) + 1));
                button.setEnabled(true);
                break;
            case 3:
                defaultValue = MainAccommodation.DEFAULT_INDEX;
                final int count2 = Integer.parseInt(String.valueOf(countText.getText()));
                // Same rule as kind 1 for the MainAccommodation picker. For example, 2 becomes 1
                // and disables button, and 3 becomes 2 through setNumberText.
                if (count2 <= 2) {
                    countText.setText(String.valueOf(count2 - 1));
                    button.setEnabled(false);
                } else if (count2 > 1) {
                    StringUtils.setNumberText("", count2 - 1, countText);
                }
                break;
            case 4:
                defaultValue = RoomHotelList.DEFAULT_VALUE;
                // Kind 4 raises the RoomHotelList counter and enables button, as kinds 0 and 2 do.
                countText.setText(String.valueOf(Integer.parseInt(String.valueOf(countText.getText())) + 1));
                button.setEnabled(true);
                break;
            default:
                defaultValue = RoomHotelList.DEFAULT_VALUE;
                // RoomHotelList decrement. It is reached by kind 5 and by any other value outside
                // 0 to 4, negatives included.
                final int count3 = Integer.parseInt(String.valueOf(countText.getText()));
                if (count3 <= 2) {
                    countText.setText(String.valueOf(count3 - 1));
                    button.setEnabled(false);
                } else if (count3 > 1) {
                    StringUtils.setNumberText("", count3 - 1, countText);
                }
                break;
        }
    }
}
