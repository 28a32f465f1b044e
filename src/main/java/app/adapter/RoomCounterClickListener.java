/*
 * Handles the plus and minus clicks on a hotel room row and keeps a local order store, the shown
 * count and a total label in step. The constructor used sets the mode. The one that takes the
 * position before the holder builds an add listener, and the one that takes the holder first
 * builds a remove listener. After each successful store change the stored subtotal is read again.
 * The label shows "Free" if the subtotal is within the limit parsed from the adapter's extraValue,
 * and a currency amount otherwise, and then the adapter's button state is refreshed.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.utils.ClassLib;
import app.util.StringUtils;

public final class RoomCounterClickListener implements View.OnClickListener {
    /**
     * 0 adds one room and 1 removes one. Only the constructors set it.
     */
    public final int mode;
    public final MultiItemAdapter adapter;
    public final int position;
    public final RoomViewHolder viewHolder;
    public final ModelroomHotel room;

    public RoomCounterClickListener(MultiItemAdapter multiItemAdapter, int i, RoomViewHolder roomViewHolder, ModelroomHotel modelroomHotel) {
        this.mode = 0;
        this.adapter = multiItemAdapter;
        this.position = i;
        this.viewHolder = roomViewHolder;
        this.room = modelroomHotel;
    }

    @Override
    public final void onClick(View view) {
        ModelroomHotel modelroomHotel = this.room;
        RoomViewHolder roomViewHolder = this.viewHolder;
        int i = this.position;
        MultiItemAdapter multiItemAdapter = this.adapter;
        switch (this.mode) {
            case 0:
                // The gate adds the row position to the stored subtotal before comparing with the
                // limit. For example, subtotal 2, position 1 and limit 3 give 3 <= 3, so the add
                // goes ahead, while position 2 gives 4 and blocks it.
                if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal() + i <= ClassLib.konv_str_int((String) multiItemAdapter.extraValue)) {
                    // The shown count rises before the insert. If the insert returns false, the
                    // count stays raised while the label and button are not touched. The text must
                    // parse as an int, or parseInt throws.
                    String countText = StringUtils.concat("", Integer.parseInt((String) roomViewHolder.ticketCount.getText()) + 1);
                    roomViewHolder.ticketCount.setText(countText);
                    // Each add stores one record with quantity "1" and a generated id. Each remove
                    // below deletes one record keyed by the room id.
                    if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).insertHotelRoomOrRecentCarRental(ClassLib.ramdon(13, "159632478", ""), modelroomHotel.getId_room_type(), modelroomHotel.getId(), modelroomHotel.getRoom_name(), modelroomHotel.getDescription(), modelroomHotel.getPrice_net_rate(), modelroomHotel.getPrice(), modelroomHotel.getDiscount(), "1")) {
                        if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal() <= ClassLib.konv_str_int((String) multiItemAdapter.extraValue)) {
                            ((TextView) multiItemAdapter.auxHelper).setText("Free");
                        } else {
                            ((TextView) multiItemAdapter.auxHelper).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal()).toString()));
                        }
                        multiItemAdapter.updateButtonState();
                    }
                }
                return;
            default:
                int count = Integer.parseInt((String) roomViewHolder.ticketCount.getText());
                // At a count of 1 or less, a remove flips the row's selection flag and rebinds the
                // whole list instead of lowering the text.
                if (count <= 1) {
                    ModelroomHotel item = (ModelroomHotel) multiItemAdapter.items.get(i);
                    item.setDiPilih(!((ModelroomHotel) multiItemAdapter.items.get(i)).isDiPilih());
                    multiItemAdapter.notifyDataSetChanged();
                    // The label and button change only when the delete reports more than zero.
                    // Otherwise the display is left as it is.
                    if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).deleteFirstOrderByKey(modelroomHotel.getId()).intValue() > 0) {
                        if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal() <= ClassLib.konv_str_int((String) multiItemAdapter.extraValue)) {
                            ((TextView) multiItemAdapter.auxHelper).setText("Free");
                        } else {
                            ((TextView) multiItemAdapter.auxHelper).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal()).toString()));
                        }
                        multiItemAdapter.updateButtonState();
                    }
                } else if (count > 0) {
                    // Reached only for counts of 2 or more. For example, "3" becomes "2" and one
                    // stored record for this room id is removed.
                    count--;
                    String countText = StringUtils.concat("", count);
                    roomViewHolder.ticketCount.setText(countText);
                    if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).deleteFirstOrderByKey(modelroomHotel.getId()).intValue() > 0) {
                        if (((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal() <= ClassLib.konv_str_int((String) multiItemAdapter.extraValue)) {
                            ((TextView) multiItemAdapter.auxHelper).setText("Free");
                        } else {
                            ((TextView) multiItemAdapter.auxHelper).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) multiItemAdapter.dataHelper).getTotalSubtotal()).toString()));
                        }
                        multiItemAdapter.updateButtonState();
                    }
                }
                return;
        }
    }

    /**
     * The swapped order of holder and position in this constructor is what selects mode 1.
     */
    public RoomCounterClickListener(MultiItemAdapter multiItemAdapter, RoomViewHolder roomViewHolder, int i, ModelroomHotel modelroomHotel) {
        this.mode = 1;
        this.adapter = multiItemAdapter;
        this.viewHolder = roomViewHolder;
        this.position = i;
        this.room = modelroomHotel;
    }
}
