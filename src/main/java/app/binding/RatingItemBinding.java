/*
 * Holds the views of one small row layout, picked by an int variant. Each public constructor packs
 * the views after the root into an array in argument order. It passes that array with the variant
 * to the private constructor, which copies the root into three fields and casts chosen slots into
 * named fields for that variant. inflate() is the only path here that builds an instance from a
 * layout: it finds two views by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;

/**
 * One class for several small row layouts (an R8-merged view binding). The last constructor
 * argument, variant, says which layout the views come from; each caller reads the views under its
 * own names, set here from the position of the view in the constructor.
 * Variant 0 is the rating row (a RatingBar and its title) made by inflate().
 */
public final class RatingItemBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * root, layout and rootView always hold the same view; they differ only in the name a caller
     * reads.
     */
    public final View root;
    public final View layout;
    public final View rootView;

    /**
     * Each named field is set only by the variants whose case assigns it and stays null otherwise;
     * titleText, for example, is set by variants 0 and 20 from different slots.
     */
    public View primaryView;
    public RatingBar cardView7;
    public TextView titleText;
    public TextView tvTitle;
    public TextView nameText;
    public View imageView;
    public LinearLayout moreLayout;
    public TextView moreText;
    public RatingBar ratingBar;
    public TextView ratingText;
    public TextView title;
    public TextView ticketText;
    public TextView ticketTitleText;

    /** Variant 0. */
    public RatingItemBinding(LinearLayout root, RatingBar v0, TextView v1, int variant) {
        // The variant passed must fit this constructor's shape: passing 22 here gives case 22 a
        // two-slot array, and reading views[2] throws ArrayIndexOutOfBoundsException.
        this(root, new View[] {v0, v1}, variant);
    }

    /** Variant 17. */
    public RatingItemBinding(LinearLayout root, ConstraintLayout v0, TextView v1, TextView v2, int variant) {
        this(root, new View[] {v0, v1, v2}, variant);
    }

    /** Variant 18. */
    public RatingItemBinding(LinearLayout root, CircleImageView v0, LinearLayout v1, TextView v2, int variant) {
        this(root, new View[] {v0, v1, v2}, variant);
    }

    /** Variant 19. */
    public RatingItemBinding(CardView root, ImageView v0, LinearLayout v1, TextView v2, int variant) {
        this(root, new View[] {v0, v1, v2}, variant);
    }

    /** Variant 20. */
    public RatingItemBinding(FrameLayout root, CardView v0, ImageView v1, TextView v2, int variant) {
        this(root, new View[] {v0, v1, v2}, variant);
    }

    /** Variant 22. */
    public RatingItemBinding(LinearLayout root, RatingBar v0, TextView v1, TextView v2, int variant) {
        this(root, new View[] {v0, v1, v2}, variant);
    }

    /** Variant 23. */
    public RatingItemBinding(ConstraintLayout root, TextView v0, TextView v1, TextView v2, int variant) {
        this(root, new View[] {v0, v1, v2}, variant);
    }

    private RatingItemBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.layout = root;
        this.rootView = root;
        // A variant with no case, such as 21, leaves every named field null, while views and the
        // root fields are still set.
        switch (variant) {
            case 0:
                primaryView = views[0];
                // Slot 0 is published as both primaryView and cardView7, and slot 1 as titleText
                // and tvTitle, so either name reaches the same view.
                cardView7 = (RatingBar) views[0];
                titleText = (TextView) views[1];
                tvTitle = (TextView) views[1];
                break;
            case 17:
                nameText = (TextView) views[2];
                break;
            case 18:
                imageView = views[0];
                nameText = (TextView) views[2];
                break;
            case 19:
                imageView = views[0];
                moreLayout = (LinearLayout) views[1];
                moreText = (TextView) views[2];
                break;
            case 20:
                primaryView = views[1];
                titleText = (TextView) views[2];
                break;
            case 22:
                ratingBar = (RatingBar) views[0];
                ratingText = (TextView) views[1];
                title = (TextView) views[2];
                break;
            case 23:
                ticketText = (TextView) views[1];
                ticketTitleText = (TextView) views[2];
                break;
            default:
                break;
        }
    }

    /** Inflates R.layout.item_rating_type into variant 0. */
    public static RatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_rating_type, parent, false);
        // id tracks the lookup in progress so the exception can name the missing view; the 0 start
        // value is replaced before any exit from the block.
        int id = 0;
        missing:
        {
            id = R.id.ratingbar;
            RatingBar a0 = (RatingBar) com.bumptech.glide.c_2.i(id, root);
            // A null result leaves the labeled block and falls to the throw, skipping later
            // lookups. Example: with ratingbar present but tv_title absent, id ends as
            // R.id.tv_title and the message carries that resource's full name.
            if (a0 == null) break missing;
            id = R.id.tv_title;
            TextView a1 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a1 == null) break missing;
            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException.
            return new RatingItemBinding((LinearLayout) root, a0, a1, 0);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    public View getItemRoot() {
        return root;
    }

    public View getRoot() {
        return root;
    }
}
