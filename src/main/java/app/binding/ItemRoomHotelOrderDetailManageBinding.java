package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of the managed hotel-room order card (one layout; the views are kept in constructor order in
 * views, and the ones callers read also by name).
 */
public final class ItemRoomHotelOrderDetailManageBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    public final CardView cardView;
    public final View root;
    public final View rootView;

    public TextView tvCapacity;
    public TextView tvGuestName;
    public TextView tvQty;
    public TextView tvRoomName;

    /** Variant 0. */
    public ItemRoomHotelOrderDetailManageBinding(CardView root, LinearLayout v0, ImageView v1, ImageView v2, ImageView v3, LinearLayout v4, LinearLayout v5, LinearLayout v6, TextView v7, TextView v8, TextView v9, TextView v10, TextView v11, TextView v12, TextView v13, TextView v14, TextView v15, TextView v16, View v17, View v18, View v19) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19}, 0);
    }

    private ItemRoomHotelOrderDetailManageBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.cardView = (CardView) root;
        this.root = root;
        this.rootView = root;
        switch (variant) {
            case 0:
                tvCapacity = (TextView) views[7];
                tvGuestName = (TextView) views[11];
                tvQty = (TextView) views[12];
                tvRoomName = (TextView) views[13];
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return cardView;
    }
}
