/*
 * Handles the add and remove buttons of a hotel room row. Each click keeps three things in step:
 * the row's ticketCount text, the selected flag on the room at this position in the adapter's
 * items, and the rows stored through the adapter's database as a LocalDatabaseAccess. After a
 * successful database change it writes the new subtotal into the adapter's listener, cast to
 * TextView, and calls updateButtonState.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.service.LocalDatabaseAccess;
import app.util.StringUtils;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.utils.ClassLib;

public final class RoomSelectClickListener implements View.OnClickListener {

    /**
     * 0 adds the room; any other value removes one unit.
     */
    public final int mode;
    public final MultiTypeAdapter adapter;
    public final RoomViewHolder2 holder;
    public final int position;
    public final ModelroomHotel room;

    public RoomSelectClickListener(MultiTypeAdapter multiTypeAdapter, RoomViewHolder2 roomViewHolder2, int position, ModelroomHotel modelroomHotel, int mode) {
        this.mode = mode;
        this.adapter = multiTypeAdapter;
        this.holder = roomViewHolder2;
        this.position = position;
        this.room = modelroomHotel;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ModelroomHotel modelroomHotel = this.room;
        int position = this.position;
        RoomViewHolder2 roomViewHolder2 = this.holder;
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        switch (mode) {
            case 0:
                multiTypeAdapter.getClass();
                // Adding always resets the shown count to 1 and flips the selected flag. It then
                // stores one row with quantity "1" under an id from ClassLib.ramdon.
                roomViewHolder2.ticketCount.setText("1");
                ((ModelroomHotel) multiTypeAdapter.items.get(position)).setDiPilih(!((ModelroomHotel) multiTypeAdapter.items.get(position)).isDiPilih());
                multiTypeAdapter.notifyDataSetChanged();
                // The total and the button state are refreshed only when the insert reports
                // success.
                if (((LocalDatabaseAccess) multiTypeAdapter.database).insertHotelRoomOrRecentCarRental(ClassLib.ramdon(13, "159632478", ""), modelroomHotel.getId_room_type(), modelroomHotel.getId(), modelroomHotel.getRoom_name(), modelroomHotel.getDescription(), modelroomHotel.getPrice_net_rate(), modelroomHotel.getPrice(), modelroomHotel.getDiscount(), "1")) {
                    ((TextView) multiTypeAdapter.listener).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) multiTypeAdapter.database).getTotalSubtotal()).toString()));
                    multiTypeAdapter.updateButtonState();
                    return;
                }
                return;
            default:
                multiTypeAdapter.getClass();
                // The count is read back from the text view, so the text must be a String of
                // digits, or the cast or the parse throws.
                int parseInt = Integer.parseInt((String) roomViewHolder2.ticketCount.getText());
                // At 1 or below, the room is deselected and one stored row is removed. A count of
                // 3 instead shows 2, keeps the selection and removes one row.
                if (parseInt <= 1) {
                    ((ModelroomHotel) multiTypeAdapter.items.get(position)).setDiPilih(!((ModelroomHotel) multiTypeAdapter.items.get(position)).isDiPilih());
                    multiTypeAdapter.notifyDataSetChanged();
                    // A delete count of zero leaves the total and the button state untouched.
                    if (((LocalDatabaseAccess) multiTypeAdapter.database).deleteFirstOrderByKey(modelroomHotel.getId()).intValue() > 0) {
                        ((TextView) multiTypeAdapter.listener).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) multiTypeAdapter.database).getTotalSubtotal()).toString()));
                        multiTypeAdapter.updateButtonState();
                    }
                } else if (parseInt > 0) {
                    String count = StringUtils.concat("", parseInt - 1);
                    roomViewHolder2.ticketCount.setText(count);
                    if (((LocalDatabaseAccess) multiTypeAdapter.database).deleteFirstOrderByKey(modelroomHotel.getId()).intValue() > 0) {
                        ((TextView) multiTypeAdapter.listener).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) multiTypeAdapter.database).getTotalSubtotal()).toString()));
                        multiTypeAdapter.updateButtonState();
                    }
                }
                return;
        }
    }
}
