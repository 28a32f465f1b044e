/*
 * Holds the views of two card layouts that share a CardView root and eleven children. Each public
 * constructor packs the children, in argument order, into views and forwards to the private
 * constructor, which casts chosen slots into the field set named for variant 2 or variant 3. The
 * two constructors differ only at the fifth child, a LinearLayout or a RatingBar, which is what
 * lets Java pick between them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the listing cards (an R8-merged view binding): variant 2 is the discover-expen card,
 * variant 3 the hotel card. Callers read the views under their own names, set from their position.
 */
public final class ListingCardBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * All three root fields hold the same CardView.
     */
    public final View root;
    public final View layout;
    public final View rootView;

    /**
     * The first group is filled only in variant 2 and the tv/iv group only in variant 3; the other
     * group stays null.
     */
    public ImageView bannerView;
    public LinearLayout reviewLayout;
    public TextView locationText;
    public TextView priceFinalText;
    public TextView priceNormalText;
    public TextView ratingText;
    public TextView reviewText;
    public TextView titleText;
    public ImageView ivBanner;
    public ImageView ivIconType;
    public LinearLayout layReview;
    public RatingBar ratingbar;
    public TextView tvLocation;
    public TextView tvPriceFinal;
    public TextView tvPriceNormal;
    public TextView tvRating;
    public TextView tvReview;
    public TextView tvTitle;

    /** Variant 2. */
    public ListingCardBinding(CardView root, ConstraintLayout v0, ImageView v1, ImageView v2, LinearLayout v3, LinearLayout v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10}, variant);
    }

    /** Variant 3. */
    public ListingCardBinding(CardView root, ConstraintLayout v0, ImageView v1, ImageView v2, LinearLayout v3, RatingBar v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10}, variant);
    }

    private ListingCardBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.layout = root;
        this.rootView = root;
        // Slot 4 is cast to LinearLayout in variant 2 and to RatingBar in variant 3, so passing
        // the other variant number to a constructor throws ClassCastException there. Any other
        // variant leaves every named field null.
        switch (variant) {
            case 2:
                // Variant 2 leaves slots 0, 2 and 3 unnamed, and variant 3 only slot 0.
                bannerView = (ImageView) views[1];
                reviewLayout = (LinearLayout) views[4];
                locationText = (TextView) views[5];
                priceFinalText = (TextView) views[6];
                priceNormalText = (TextView) views[7];
                ratingText = (TextView) views[8];
                reviewText = (TextView) views[9];
                titleText = (TextView) views[10];
                break;
            case 3:
                ivBanner = (ImageView) views[1];
                ivIconType = (ImageView) views[2];
                layReview = (LinearLayout) views[3];
                ratingbar = (RatingBar) views[4];
                tvLocation = (TextView) views[5];
                tvPriceFinal = (TextView) views[6];
                tvPriceNormal = (TextView) views[7];
                tvRating = (TextView) views[8];
                tvReview = (TextView) views[9];
                tvTitle = (TextView) views[10];
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return root;
    }
}
