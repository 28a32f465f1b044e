/*
 * Holds the views of one of five ten-view layouts, told apart by the variant argument, 2 to 6.
 * Each public constructor packs its ten views into an array in argument order. The private
 * constructor copies the root into three fields and casts array slots into the named fields for
 * that variant only. A view with no name in its variant is still reachable by its slot in views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.blogc.android.views.ExpandableTextView;

/**
 * One class for several layouts (an R8-merged view binding). The last constructor argument, variant,
 * says which layout the views come from; each caller reads the views under its own names, set here
 * from the position of the view in the constructor.
 */
public final class TenViewBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * root, layout and rootView always hold the same view under different names.
     */
    public final View root;
    public final View layout;
    public final View rootView;

    /**
     * Named fields stay null unless the built variant assigns them. Some names are shared:
     * titleText comes from slot 7 in variant 3, slot 9 in variant 4 and slot 8 in variant 6.
     * dateText comes from slot 4 in variants 3 and 5, and reviewText from slot 8 in variant 4 and
     * slot 7 in variant 5.
     */
    public ExpandableTextView descriptionText;
    public ExpandableTextView aboutText;
    public LinearLayout aboutLayout;
    public LinearLayout facebookLayout;
    public LinearLayout instagramLayout;
    public LinearLayout igBackground;
    public LinearLayout linkedinLayout;
    public LinearLayout twitterLayout;
    public LinearLayout youtubeLayout;
    public TextView showMore;
    public TextView readMoreText;
    public ImageView bannerImage;
    public ImageView moreIcon;
    public TextView dateText;
    public TextView statusText;
    public TextView timeText;
    public TextView titleText;
    public ImageView bannerView;
    public LinearLayout reviewLayout;
    public TextView locationText;
    public TextView priceFinalText;
    public TextView priceNormalText;
    public TextView ratingText;
    public TextView reviewText;
    public ImageView helpfulIcon;
    public ImageView voteButton;
    public LinearLayout helpfulLayout;
    public LinearLayout voteLayout;
    public LinearLayout actionLayout;
    public RatingBar ratingBar;
    public TextView fullnameText;
    public TextView helpfulText;
    public TextView minusButton;
    public TextView actionButton;
    public TextView plusButton;
    public TextView quantityText;
    public LinearLayout plusMinusLayout;
    public TextView priceNormal;
    public TextView priceFinal;
    public TextView soldOutText;

    /** Variant 2. */
    public TenViewBinding(LinearLayout root, ExpandableTextView v0, LinearLayout v1, LinearLayout v2, LinearLayout v3, LinearLayout v4, LinearLayout v5, LinearLayout v6, LinearLayout v7, LinearLayout v8, TextView v9, int variant) {
        // Callers must pass 2 here. Any other listed variant casts slots to types they do not
        // hold; with 3, for instance, views[4] is a LinearLayout and the cast to TextView throws
        // ClassCastException.
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9}, variant);
    }

    /** Variant 3. */
    public TenViewBinding(LinearLayout root, ImageView v0, ImageView v1, ImageView v2, LinearLayout v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9}, variant);
    }

    /** Variant 4. */
    public TenViewBinding(CardView root, ConstraintLayout v0, ImageView v1, ImageView v2, LinearLayout v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9}, variant);
    }

    /** Variant 5. */
    public TenViewBinding(LinearLayout root, ImageView v0, LinearLayout v1, LinearLayout v2, RatingBar v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, View v9, int variant) {
        // In variant 5 the plain View in slot 9, like slots 2 and 6, gets no name and is read only
        // through views.
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9}, variant);
    }

    /** Variant 6. */
    public TenViewBinding(LinearLayout root, TextView v0, TextView v1, TextView v2, LinearLayout v3, LinearLayout v4, TextView v5, TextView v6, TextView v7, TextView v8, LinearLayout v9, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9}, variant);
    }

    private TenViewBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.layout = root;
        this.rootView = root;
        // A variant outside 2 to 6 matches no case and leaves every named field null.
        switch (variant) {
            case 2:
                // Slot 0 is published twice and slot 9 twice, so each pair of names refers to one
                // view.
                descriptionText = (ExpandableTextView) views[0];
                aboutText = (ExpandableTextView) views[0];
                aboutLayout = (LinearLayout) views[1];
                facebookLayout = (LinearLayout) views[4];
                instagramLayout = (LinearLayout) views[5];
                // Slots are not taken in order: igBackground reads slot 3 after facebookLayout and
                // instagramLayout read 4 and 5, and slot 2 gets no name.
                igBackground = (LinearLayout) views[3];
                linkedinLayout = (LinearLayout) views[6];
                twitterLayout = (LinearLayout) views[7];
                youtubeLayout = (LinearLayout) views[8];
                showMore = (TextView) views[9];
                readMoreText = (TextView) views[9];
                break;
            case 3:
                // Variant 3 names slots 0, 2 and 4 to 7; slots 1, 3, 8 and 9 are only in views.
                bannerImage = (ImageView) views[0];
                moreIcon = (ImageView) views[2];
                dateText = (TextView) views[4];
                statusText = (TextView) views[5];
                timeText = (TextView) views[6];
                titleText = (TextView) views[7];
                break;
            case 4:
                // Variant 4 leaves slot 0, the ConstraintLayout, and slot 2 without names.
                bannerView = (ImageView) views[1];
                reviewLayout = (LinearLayout) views[3];
                locationText = (TextView) views[4];
                priceFinalText = (TextView) views[5];
                priceNormalText = (TextView) views[6];
                ratingText = (TextView) views[7];
                reviewText = (TextView) views[8];
                titleText = (TextView) views[9];
                break;
            case 5:
                // Slot 0 is reached as helpfulIcon or voteButton, and slot 1 under three layout
                // names.
                helpfulIcon = (ImageView) views[0];
                voteButton = (ImageView) views[0];
                helpfulLayout = (LinearLayout) views[1];
                voteLayout = (LinearLayout) views[1];
                actionLayout = (LinearLayout) views[1];
                ratingBar = (RatingBar) views[3];
                dateText = (TextView) views[4];
                fullnameText = (TextView) views[5];
                reviewText = (TextView) views[7];
                helpfulText = (TextView) views[8];
                break;
            case 6:
                // Slot 0 is both minusButton and actionButton; slots 3 and 9 get no names.
                minusButton = (TextView) views[0];
                actionButton = (TextView) views[0];
                plusButton = (TextView) views[1];
                quantityText = (TextView) views[2];
                plusMinusLayout = (LinearLayout) views[4];
                priceNormal = (TextView) views[5];
                priceFinal = (TextView) views[6];
                soldOutText = (TextView) views[7];
                titleText = (TextView) views[8];
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return root;
    }
}
