/*
 * Adjusts the adult guest count on the room list screen. The count lives as text in countView, and
 * each change is mirrored in the activity's guestCounter. Action 0 adds one and records an adult
 * order. Any other action removes one and deletes the first adult order, but only while the count
 * is above 1.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.utils.ClassLib;
import app.util.StringUtils;

public final class RoomGuestCountClickListener implements View.OnClickListener {
    public final RoomHotelList activity;
    public final TextView button;
    public final int action;
    public final TextView countView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RoomHotelList roomHotelList2 = this.activity;
                int i = RoomHotelList.REQUEST_CODE;
                roomHotelList2.getClass();
                // countView must hold plain integer text, or parseInt throws. For example, "2"
                // becomes 3 before the order is inserted.
                StringUtils.setNumberText("", Integer.parseInt(String.valueOf(this.countView.getText())) + 1, this.countView);
                // The new order gets a 13-character id from ClassLib.ramdon, age "18" and the
                // current timestamp. The button is enabled only when the insert reports success,
                // but the count has already been raised even if it fails.
                if (roomHotelList2.guestCounter.insertGuestOrder(ClassLib.ramdon(13, "159632478", ""), "adult", "18", ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"))) {
                    this.button.setEnabled(true);
                    return;
                }
                return;
            default:
                RoomHotelList roomHotelList3 = this.activity;
                roomHotelList3.getClass();
                int iParseInt = Integer.parseInt(String.valueOf(this.countView.getText()));
                // A count of 2 drops to 1, and the button is disabled while the "adult" count is
                // above zero. Below 2 nothing changes.
                if (iParseInt == 2) {
                    iParseInt--;
                    StringUtils.setNumberText("", iParseInt, this.countView);
                    if (roomHotelList3.guestCounter.deleteFirstOrderByKey("adult").intValue() > 0) {
                        this.button.setEnabled(false);
                        return;
                    } else {
                        return;
                    }
                } else if (iParseInt > 1) {
                    iParseInt--;
                    StringUtils.setNumberText("", iParseInt, this.countView);
                    // For counts above 2 the delete result is not used and the button is left as
                    // it is; for example, 3 becomes 2.
                    roomHotelList3.guestCounter.deleteFirstOrderByKey("adult").intValue();
                }
                break;
        }
    }

    /**
     * textView is the count and textView2 the button, in that order.
     */
    public RoomGuestCountClickListener(RoomHotelList roomHotelList, TextView textView, TextView textView2, int i) {
        this.action = i;
        this.activity = roomHotelList;
        this.countView = textView;
        this.button = textView2;
    }
}
