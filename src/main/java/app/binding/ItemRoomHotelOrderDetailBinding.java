/*
 * Holds the views of four row layouts in one object. Each public constructor packs its eight child
 * views, in argument order, into the views array and forwards to the private constructor. That
 * constructor stores the root three times and, keyed on variant, casts chosen slots of views into
 * named fields. Fields named for another variant stay null, and a variant outside 1 to 4 leaves
 * every named field null while views and the root fields are still set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One class for several row layouts (an R8-merged view binding). The last constructor argument,
 * variant, says which layout the views come from; each caller reads the views under its own names,
 * set here from the position of the view in the constructor.
 */
public final class ItemRoomHotelOrderDetailBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * root, layout and rootView always hold the same object; it is typed View because variant 2
     * passes a ConstraintLayout and the other variants a LinearLayout.
     */
    public final View root;
    public final View layout;
    public final View rootView;

    /**
     * A named view field is set only by a variant that names it. dateText, destinationText and
     * titleText are shared by variants 1 and 4 but read from different slots (2, 3, 7 versus 4, 5,
     * 6).
     */
    public ImageView planeImage;
    public TextView dateText;
    public TextView destinationText;
    public TextView destinationCodeText;
    public TextView timeText;
    public TextView titleText;
    public ImageView typeIcon;
    public ImageView receiptIcon;
    public TextView nominal;
    public TextView status;
    public TextView title;
    public TextView typeText;
    public TextView tvCapacity;
    public TextView tvQty;
    public TextView tvRoomName;
    public TextView tvViewDetails;
    public View viewLine;
    public ImageView lineIcon;
    public View lineView;

    /** Variant 1. */
    public ItemRoomHotelOrderDetailBinding(LinearLayout root, ImageView v0, LinearLayout v1, TextView v2, TextView v3, TextView v4, TextView v5, TextView v6, TextView v7, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7}, variant);
    }

    /** Variant 2. */
    public ItemRoomHotelOrderDetailBinding(ConstraintLayout root, ImageView v0, ImageView v1, LinearLayout v2, TextView v3, TextView v4, TextView v5, TextView v6, View v7, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7}, variant);
    }

    /** Variant 3. */
    public ItemRoomHotelOrderDetailBinding(LinearLayout root, LinearLayout v0, ImageView v1, LinearLayout v2, TextView v3, TextView v4, TextView v5, TextView v6, View v7, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7}, variant);
    }

    /** Variant 4. */
    public ItemRoomHotelOrderDetailBinding(LinearLayout root, ConstraintLayout v0, ImageView v1, LinearLayout v2, LinearLayout v3, TextView v4, TextView v5, TextView v6, View v7, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7}, variant);
    }

    private ItemRoomHotelOrderDetailBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.layout = root;
        this.rootView = root;
        // Each cast relies on the variant argument matching the constructor used. For example, the
        // variant 1 constructor called with variant 2 casts its LinearLayout in views[1] to
        // ImageView for receiptIcon and throws ClassCastException.
        switch (variant) {
            case 1:
                // Slots 1 and 5 of variant 1 get no name and can be reached only through views.
                planeImage = (ImageView) views[0];
                dateText = (TextView) views[2];
                destinationText = (TextView) views[3];
                destinationCodeText = (TextView) views[4];
                timeText = (TextView) views[6];
                titleText = (TextView) views[7];
                break;
            case 2:
                typeIcon = (ImageView) views[0];
                receiptIcon = (ImageView) views[1];
                nominal = (TextView) views[3];
                status = (TextView) views[4];
                title = (TextView) views[5];
                typeText = (TextView) views[6];
                break;
            case 3:
                // Variant 3 names only slots 3 to 7; slots 0 to 2 stay reachable through views
                // alone.
                tvCapacity = (TextView) views[3];
                tvQty = (TextView) views[4];
                tvRoomName = (TextView) views[5];
                tvViewDetails = (TextView) views[6];
                viewLine = views[7];
                break;
            case 4:
                // Variant 4 leaves slots 0, 2 and 3 unnamed.
                lineIcon = (ImageView) views[1];
                dateText = (TextView) views[4];
                destinationText = (TextView) views[5];
                titleText = (TextView) views[6];
                lineView = views[7];
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return root;
    }
}
