/*
 * Handles clicks on an adult-guest counter in FindHotel. Mode 0 adds one to the number in
 * countText and inserts an adult guest entry through the activity's roomOptions. Any other mode
 * lowers the number. countText must hold a plain integer, because each click parses the count back
 * out of the view instead of keeping its own.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.utils.ClassLib;

public final class FindHotelCounterClickListener implements View.OnClickListener {
    public final FindHotel activity;
    public final TextView countText;
    public final TextView button;
    public final int action;

    public FindHotelCounterClickListener(FindHotel activity, TextView count, TextView btn, int mode) {
        this.action = mode;
        this.activity = activity;
        this.countText = count;
        this.button = btn;
    }

    @Override
    public void onClick(View v) {
        int defaultValue;
        switch (action) {
            case 0:
                defaultValue = FindHotel.DEFAULT_VALUE;
                StringUtils.setNumberText("", Integer.parseInt(String.valueOf(countText.getText())) + 1, countText);
                // button is enabled only when insertGuestOrder returns true. A false result leaves
                // button as it was, although the text has already gone up by one.
                if (activity.roomOptions.insertGuestOrder(ClassLib.ramdon(13, "159632478", ""), "adult", "18",
                        ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"))) {
                    button.setEnabled(true);
                }
                break;

            default:
                defaultValue = FindHotel.DEFAULT_VALUE;
                // Integer.parseInt throws NumberFormatException when the text is empty or not a
                // number, so such a click fails before anything changes.
                final int count = Integer.parseInt(String.valueOf(countText.getText()));

                // A decrement changes only the text and removes no guest. At 2, button is
                // disabled only while roomOptions still counts adults above zero. Below 2 nothing changes.
                if (count == 2) {
                    StringUtils.setNumberText("", count - 1, countText);
                    // The result of deleteFirstOrderByKey decides the button state only on the
                    // step down from 2. On higher counts the result is ignored.
                    if (activity.roomOptions.deleteFirstOrderByKey("adult").intValue() > 0) {
                        button.setEnabled(false);
                    }
                } else if (count > 1) {
                    StringUtils.setNumberText("", count - 1, countText);
                    activity.roomOptions.deleteFirstOrderByKey("adult").intValue();
                }
                break;
        }
    }
}
