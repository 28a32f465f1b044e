/*
 * Holds the twelve views of one of three row layouts. Each public constructor packs its views into
 * an array in argument order and passes a fixed variant, so a caller can't pair a shape with the
 * wrong variant. The private constructor copies the root into four fields and casts chosen slots
 * into named fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One class for three card/row layouts with twelve views each (an R8-merged view binding). The
 * constructor's parameter types say which layout it is (variant 1: popular event card, 2: ticket row,
 * 3: voucher row); each caller reads the views under its own names, set here from the position of
 * the view in the constructor.
 */
public final class TwelveViewRowBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * All four root fields hold the same view; callers pick whichever name they use.
     */
    public final View root;
    public final View rootLayout;
    public final View layout;
    public final View rootView;

    /**
     * Fields are set only by the variant that assigns them and stay null otherwise; priceText is
     * the one name set by two variants, 1 and 3.
     */
    public ImageView iv_event_popular;
    public ImageView viewType;
    public TextView textView18;
    public TextView textView5;
    public TextView tv_date_popular_event;
    public TextView tv_price_popular_event;
    public TextView priceText;
    public TextView tv_time_end;
    public TextView tv_time_start;
    public TextView tv_tittle_popular_event;
    public TextView tv_type_event;
    public TextView typeText;
    public TextView chooseButton;
    public TextView minButton;
    public TextView plusButton;
    public TextView qtyText;
    public TextView valueView;
    public TextView saleEnded;
    public TextView description;
    public TextView maxQty;
    public TextView price;
    public TextView soldOutText;
    public TextView name;
    public TextView selectButton;
    public View availableStatusLayout;
    public TextView refundText;
    public TextView reservationText;
    public TextView validPeriodText;
    public TextView finalPriceText;
    public TextView titleText;

    /** Variant 1. */
    public TwelveViewRowBinding(CardView root, ConstraintLayout v0, ImageView v1, ImageView v2, LinearLayout v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10, TextView v11) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11}, 1);
    }

    /** Variant 2. */
    public TwelveViewRowBinding(LinearLayout root, TextView v0, TextView v1, TextView v2, TextView v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10, TextView v11) {
        // Variants 2 and 3 both start with a LinearLayout root and a TextView; the static type of
        // the second view, TextView or LinearLayout, picks which constructor, and so which
        // variant, runs.
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11}, 2);
    }

    /** Variant 3. */
    public TwelveViewRowBinding(LinearLayout root, TextView v0, LinearLayout v1, LinearLayout v2, TextView v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10, LinearLayout v11) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11}, 3);
    }

    /**
     * Private so that the variant always comes from one of the three public constructors.
     */
    private TwelveViewRowBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.rootLayout = root;
        this.layout = root;
        this.rootView = root;
        // Every public constructor passes 1, 2 or 3, so one of the three cases always runs.
        switch (variant) {
            case 1:
                // Variant 1 names slots 1, 2 and 4 to 11; slot 0, the ConstraintLayout, and slot
                // 3, the LinearLayout, are only in views. Slot 11 is both tv_type_event and
                // typeText.
                iv_event_popular = (ImageView) views[1];
                viewType = (ImageView) views[2];
                textView18 = (TextView) views[4];
                textView5 = (TextView) views[5];
                tv_date_popular_event = (TextView) views[6];
                tv_price_popular_event = (TextView) views[7];
                priceText = (TextView) views[10];
                // tv_time_end reads slot 8 and tv_time_start slot 9, so the end time view comes
                // first in constructor order.
                tv_time_end = (TextView) views[8];
                tv_time_start = (TextView) views[9];
                tv_tittle_popular_event = (TextView) views[10];
                tv_type_event = (TextView) views[11];
                typeText = (TextView) views[11];
                break;
            case 2:
                // Variant 2 leaves slots 1 and 6 unnamed and publishes slot 4 as both qtyText and
                // valueView.
                chooseButton = (TextView) views[0];
                minButton = (TextView) views[2];
                plusButton = (TextView) views[3];
                qtyText = (TextView) views[4];
                valueView = (TextView) views[4];
                saleEnded = (TextView) views[5];
                description = (TextView) views[7];
                maxQty = (TextView) views[8];
                price = (TextView) views[9];
                soldOutText = (TextView) views[10];
                name = (TextView) views[11];
                break;
            case 3:
                // Variant 3 names slots 0, 1 and 5 to 10; slots 2, 3, 4 and 11 are only in views.
                selectButton = (TextView) views[0];
                // availableStatusLayout stays typed View though slot 1 holds a LinearLayout, so
                // callers cast it to use layout-specific methods.
                availableStatusLayout = views[1];
                refundText = (TextView) views[5];
                reservationText = (TextView) views[6];
                validPeriodText = (TextView) views[7];
                priceText = (TextView) views[8];
                finalPriceText = (TextView) views[9];
                titleText = (TextView) views[10];
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return root;
    }
}
