/*
 * Wraps the views of one of several row layouts, with the variant number telling which. Each
 * public constructor puts the views after the root into the views array in argument order and
 * passes them to the private constructor. That constructor keeps the array and the root and, by a
 * switch on variant, casts chosen slots into the named fields callers of that variant read. Fields
 * the chosen variant does not set stay null. inflate builds variant 0 from item_speaker and throws
 * if any of its three views is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;

/**
 * One class for several row layouts (an R8-merged view binding). The constructor used and its last
 * argument, variant, say which layout the views come from; each caller reads the views under its own
 * names, which are set from the position of the view in the constructor.
 * Variant 0 is the speaker/performer row made by inflate().
 */
public final class FilterCheckboxBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * layout, root and rootView are one object; getRoot returns layout.
     */
    public final View layout;
    public final View root;
    public final View rootView;

    /**
     * Set only for variant 0, from the root itself rather than from the views array.
     */
    public ConstraintLayout logoLayout;
    public ImageView speakerImage;
    /**
     * Holds the same ImageView as speakerImage (slot 0 of variant 0).
     */
    public ImageView valueView;
    public TextView nameText;
    public TextView professionText;
    /**
     * Filled by two variants: in variant 0 it is slot 2, the same view as professionText; in
     * variant 4 it is slot 2, a separate TextView.
     */
    public TextView descriptionText;
    public Button firstView;
    public TextView dateText;
    public TextView titleText;
    public ImageView imageView;
    public TextView qtyText;
    /**
     * cbSelect and radioButton are the same RadioButton, slot 1 in variants 5 and 6.
     */
    public RadioButton cbSelect;
    public RadioButton radioButton;
    public ImageView ivImg;
    public TextView tvName;
    public RatingBar ratingbar;
    public TextView tvCount;
    /**
     * These four are shared by variants 7 and 8; slot 2 gets no name in either.
     */
    public View bannerIds;
    public View iconIds;
    public View allIds;
    public TextView titleIds;

    /** Variant 0. */
    public FilterCheckboxBinding(ConstraintLayout root, ImageView v0, TextView v1, TextView v2, int variant) {
        // The only constructor with three views; every other one passes five.
        this(root, new View[] {v0, v1, v2}, variant);
    }

    /** Variant 2. */
    public FilterCheckboxBinding(LinearLayout root, Button v0, LinearLayout v1, ImageView v2, ImageView v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /** Variant 3. */
    public FilterCheckboxBinding(LinearLayout root, ImageView v0, LinearLayout v1, LinearLayout v2, TextView v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /** Variant 4. */
    public FilterCheckboxBinding(LinearLayout root, CardView v0, ImageView v1, TextView v2, TextView v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /** Variant 5. */
    public FilterCheckboxBinding(LinearLayout root, ConstraintLayout v0, RadioButton v1, ImageView v2, LinearLayout v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /** Variant 6. */
    public FilterCheckboxBinding(LinearLayout root, ConstraintLayout v0, RadioButton v1, LinearLayout v2, RatingBar v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /** Variant 7. */
    public FilterCheckboxBinding(LinearLayout root, ImageView v0, CircleImageView v1, LinearLayout v2, TextView v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /** Variant 8. */
    public FilterCheckboxBinding(CardView root, ConstraintLayout v0, ImageView v1, ImageView v2, LinearLayout v3, TextView v4, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4}, variant);
    }

    /**
     * Example: the variant 4 constructor passes {CardView, ImageView, TextView, TextView,
     * TextView}; case 4 skips the CardView in slot 0 and puts slots 1 to 4 into imageView,
     * descriptionText, nameText and qtyText.
     */
    private FilterCheckboxBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.layout = root;
        this.root = root;
        this.rootView = root;
        switch (variant) {
            case 0:
                // The cast holds because the variant 0 constructor takes a ConstraintLayout root;
                // the other constructors' roots are LinearLayout or CardView, so passing 0 to them
                // throws here.
                logoLayout = (ConstraintLayout) root;
                speakerImage = (ImageView) views[0];
                valueView = (ImageView) views[0];
                nameText = (TextView) views[1];
                professionText = (TextView) views[2];
                descriptionText = (TextView) views[2];
                break;
            case 2:
                // Variant 2 names only its Button; the other four views are reachable only through
                // views.
                firstView = (Button) views[0];
                break;
            case 3:
                dateText = (TextView) views[3];
                titleText = (TextView) views[4];
                break;
            case 4:
                imageView = (ImageView) views[1];
                descriptionText = (TextView) views[2];
                nameText = (TextView) views[3];
                qtyText = (TextView) views[4];
                break;
            case 5:
                cbSelect = (RadioButton) views[1];
                radioButton = (RadioButton) views[1];
                ivImg = (ImageView) views[2];
                tvName = (TextView) views[4];
                break;
            case 6:
                cbSelect = (RadioButton) views[1];
                radioButton = (RadioButton) views[1];
                ratingbar = (RatingBar) views[3];
                tvCount = (TextView) views[4];
                break;
            case 7:
            case 8:
                // Slot 4 is a TextView in both layouts, so only it is cast. Slots 0, 1 and 3
                // differ in type (variant 7: ImageView, CircleImageView, TextView; variant 8:
                // ConstraintLayout, ImageView, LinearLayout), so they stay typed View.
                bannerIds = views[0];
                iconIds = views[1];
                allIds = views[3];
                titleIds = (TextView) views[4];
                break;
            // Variant 1 and any value without a case set no named field; only views and the root
            // names are filled.
            default:
                break;
        }
    }

    /** Inflates R.layout.item_speaker into variant 0. */
    public static FilterCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent; parent only supplies layout
        // parameters, and the caller attaches the row.
        View root = inflater.inflate(R.layout.item_speaker, parent, false);
        // Holds the id of the view being looked up, so the exception names the one that was
        // missing.
        int id = 0;
        // A null result breaks out of this block to the throw; only a complete set of three views
        // reaches the return.
        missing:
        {
            id = R.id.iv_speaker;
            ImageView a0 = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (a0 == null) break missing;
            id = R.id.tv_name;
            TextView a1 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a1 == null) break missing;
            id = R.id.tv_profession;
            TextView a2 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a2 == null) break missing;
            return new FilterCheckboxBinding((ConstraintLayout) root, a0, a1, a2, 0);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Returns layout, which is the same object as root and rootView.
     */
    public View getRoot() {
        return layout;
    }
}
