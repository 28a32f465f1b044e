/*
 * Caches the views of one room row so binding code can set the room name, prices, savings, the
 * plus and minus ticket counter, and the amenity text and icons without repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class RoomViewHolder extends RecyclerView.ViewHolder {
    public final TextView roomName, selectButton, ticketCount, saved, priceNormal, priceFinal, minusButton, plusButton,
            seeDetail, roomSize, wifiText, breakfastText, refundableText;
    public final LinearLayout savedLayout, plusMinusLayout;
    public final ImageView wifiIcon, breakfastIcon, refundableIcon;

    /**
     * All lookups run once here; findViewById returns null for an id missing from the inflated
     * layout, so a field is null if the row layout lacks that view.
     */
    public RoomViewHolder(View view) {
        super(view);
        roomName = view.findViewById(R.id.tv_room_name);
        seeDetail = view.findViewById(R.id.tv_see_detail);
        saved = view.findViewById(R.id.tv_saved);
        priceNormal = view.findViewById(R.id.tv_price_normal);
        priceFinal = view.findViewById(R.id.tv_price_final);
        selectButton = view.findViewById(R.id.btn_select);
        savedLayout = view.findViewById(R.id.lay_saved);
        plusMinusLayout = view.findViewById(R.id.lay_plusminus);
        minusButton = view.findViewById(R.id.btn_min);
        plusButton = view.findViewById(R.id.btn_plus);
        // ticketCount is typed as TextView, so the view with id edt_count_ticket must be a
        // TextView or a subclass such as EditText, or the assignment throws ClassCastException.
        ticketCount = view.findViewById(R.id.edt_count_ticket);
        roomSize = view.findViewById(R.id.tv_room_size);
        TextView guestText = view.findViewById(R.id.tv_guest);
        TextView bedTypeText = view.findViewById(R.id.tv_bed_type);
        wifiText = view.findViewById(R.id.tv_wifi);
        breakfastText = view.findViewById(R.id.tv_breakfast);
        refundableText = view.findViewById(R.id.tv_refundable);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        breakfastIcon = view.findViewById(R.id.iv_breakfast);
        refundableIcon = view.findViewById(R.id.iv_refundable);
    }
}
