/*
 * Selects a hotel room when its row is clicked, but only while the stored subtotal plus increment
 * stays within a limit parsed from the adapter's extraValue. On success it flips the item's
 * selected flag, refreshes the list and inserts the room into the local database under an id from
 * ClassLib.ramdon. If the insert succeeds, it shows either "Free" or the formatted subtotal in the
 * adapter's auxHelper TextView and then calls updateButtonState.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.service.LocalDatabaseAccess;

import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.utils.ClassLib;

public final class RoomClickListener implements View.OnClickListener {

    public final MultiItemAdapter adapter;
    public final RoomViewHolder holder;
    public final ModelroomHotel room;

    public final int increment;
    public final int position;

    @Override
    public final void onClick(View view) {
        MultiItemAdapter adapter = this.adapter;
        int currentSubtotal = ((LocalDatabaseAccess) adapter.dataHelper).getTotalSubtotal();
        int maxAllowed = ClassLib.konv_str_int((String) adapter.extraValue);

        // Example: subtotal 2, increment 1 and limit 3 pass (3 ≤ 3); a subtotal of 3 gives 4 > 3,
        // and the click does nothing.
        if (currentSubtotal + increment <= maxAllowed) {
            // The row's count text is reset to "1" on every accepted click.
            holder.ticketCount.setText("1");
            ((ModelroomHotel) adapter.items.get(position)).setDiPilih(!((ModelroomHotel) adapter.items.get(position)).isDiPilih());
            adapter.notifyDataSetChanged();

            LocalDatabaseAccess database = (LocalDatabaseAccess) adapter.dataHelper;
            String generatedId = ClassLib.ramdon(13, "159632478", "");
            ModelroomHotel room = this.room;

            boolean isInserted = database.insertHotelRoomOrRecentCarRental(
                generatedId,
                room.getId_room_type(),
                room.getId(),
                room.getRoom_name(),
                room.getDescription(),
                room.getPrice_net_rate(),
                room.getPrice(),
                room.getDiscount(),
                "1"
            );

            if (isInserted) {
                // The subtotal is re-read after the insert, so the label reflects the new room; at
                // or below the limit it reads "Free", above it "Rp " plus ClassLib.currencyFormat
                // of the subtotal.
                if (((LocalDatabaseAccess) adapter.dataHelper).getTotalSubtotal() <= ClassLib.konv_str_int((String) adapter.extraValue)) {
                    ((TextView) adapter.auxHelper).setText("Free");
                } else {
                    ((TextView) adapter.auxHelper).setText(
                        "Rp " + ClassLib.currencyFormat(
                            Integer.valueOf(
                                ((LocalDatabaseAccess) adapter.dataHelper).getTotalSubtotal()
                            ).toString()
                        )
                    );
                }

                adapter.updateButtonState();
            }
        }
    }

    public RoomClickListener(MultiItemAdapter adapter, int increment, RoomViewHolder holder, int position, ModelroomHotel room) {
        this.adapter = adapter;
        this.increment = increment;
        this.holder = holder;
        this.position = position;
        this.room = room;
    }
}
