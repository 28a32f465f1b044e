/*
 * Handles the plus and minus buttons for the child count on the room list. The count is parsed
 * from the displayed text, changed by one, and mirrored in roomDb by inserting or deleting a
 * "children" row, after which the room list is refreshed. The minus button is enabled after a
 * successful add and disabled when a delete succeeds from a count of one or less.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;

public final class RoomHotelListChildCountListener implements View.OnClickListener {
    public final int action;
    public final RoomHotelList roomList;
    public final TextView countView;
    public final TextView minusButton;
    public final RecyclerView roomRecycler;

    public RoomHotelListChildCountListener(RoomHotelList roomList, TextView countView, TextView minusButton, RecyclerView roomRecycler, int action) {
        this.action = action;
        this.roomList = roomList;
        this.countView = countView;
        this.minusButton = minusButton;
        this.roomRecycler = roomRecycler;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Integer.parseInt throws NumberFormatException if the view text is not a plain
                // integer; the displayed text is the only count this listener keeps.
                int count = Integer.parseInt(String.valueOf(countView.getText()));
                StringUtils.setNumberText("", count+1, countView);
                // The value returned by ClassLib.ramdon is used as the new row's id.
                String id = ClassLib.ramdon(13, "159632478", "");

                // Enabling minus and the refresh happen only when insertGuestOrder returns true.
                if(roomList.roomDb.insertGuestOrder(id,"children","12", ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"))) {
                    minusButton.setEnabled(true);
                    roomList.refreshRooms(roomRecycler);
                }

                break;
            default:
                int count2 = Integer.parseInt(String.valueOf(countView.getText()));
                // Example: a count of 1 becomes 0 and minus is disabled once a row is deleted; a
                // count of 3 becomes 2 in the second branch and minus stays enabled. The count2 >
                // 0 test there always holds, since that branch is reached only when count2 is
                // above 1.
                if (count2 <= 1) {
                    StringUtils.setNumberText("", count2 - 1, countView);
                    if(roomList.roomDb.deleteFirstOrderByKey("children")>0) {
                        minusButton.setEnabled(false);
                        roomList.refreshRooms(roomRecycler);
                    }
                } else if(count2 > 0)
                {
                    StringUtils.setNumberText("", count2-1, countView);
                    if(roomList.roomDb.deleteFirstOrderByKey("children")>0) {
                        roomList.refreshRooms(roomRecycler);
                    }
                }
                break;
        }
    }
}
