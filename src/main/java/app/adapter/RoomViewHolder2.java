/*
 * Caches the child views of a room row by looking each one up once when the holder is built.
 * Binding code can then set texts, icons and quantity controls without searching the view tree
 * again. Every field is final and assigned only in the constructor. findViewById returns null for
 * an id missing from the layout, and the matching field then stays null.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class RoomViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView ticketCount;
    public final TextView roomName;
    /**
     * Declared together on one line, but each is looked up separately in the constructor.
     */
    public final TextView finalPrice,minusButton,roomSize,breakfastText,refundableText;
    public final TextView normalPrice;
    public final TextView savedText;
    public final TextView selectButton;
    public final TextView wifiText;
    public final TextView seeDetail;
    public final TextView plusButton;

    public final ImageView wifiIcon;
    public final ImageView breakfastIcon;
    public final ImageView refundableIcon;

    public final LinearLayout savedLayout;
    public final LinearLayout plusMinusLayout;

    public RoomViewHolder2(View itemView) {
        super(itemView);
        // The casts are unchecked at compile time, so a layout view of another type under one of
        // these ids throws ClassCastException here.
        roomName = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_room_name);
        seeDetail = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_see_detail);
        savedText = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_saved);
        normalPrice = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_price_normal);
        finalPrice = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_price_final);
        selectButton = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.btn_select);

        savedLayout = (LinearLayout) itemView.findViewById(id.obtalor.android.app.R.id.lay_saved);
        plusMinusLayout = (LinearLayout) itemView.findViewById(id.obtalor.android.app.R.id.lay_plusminus);
        minusButton = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.btn_min);
        plusButton = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.btn_plus);
        // Typed as TextView although its id is edt_count_ticket. An EditText is a TextView, so the
        // cast holds either way.
        ticketCount = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.edt_count_ticket);

        roomSize = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_room_size);
        TextView guestCount = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_guest);
        TextView bedType = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_bed_type);

        wifiText = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_wifi);
        breakfastText = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_breakfast);
        refundableText = (TextView) itemView.findViewById(id.obtalor.android.app.R.id.tv_refundable);

        // These three ids must resolve to ImageViews in the row layout.
        wifiIcon = (ImageView) itemView.findViewById(id.obtalor.android.app.R.id.iv_wifi);
        breakfastIcon = (ImageView) itemView.findViewById(id.obtalor.android.app.R.id.iv_breakfast);
        refundableIcon = (ImageView) itemView.findViewById(id.obtalor.android.app.R.id.iv_refundable);
    }
}
