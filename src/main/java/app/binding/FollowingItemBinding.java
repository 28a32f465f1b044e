/*
 * Wraps the views of one of several row layouts, with the variant number telling which. Each
 * public constructor puts the views after the root into the views array in argument order and
 * passes them to the private constructor. That constructor stores the root under three names and,
 * by a switch on variant, casts chosen slots into the named fields read by callers of that
 * variant. Fields the chosen variant does not set stay null. inflate builds variant 0 from
 * item_room_order and throws if any of its four TextViews is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;

/**
 * One class for several row layouts (an R8-merged view binding). The last constructor argument,
 * variant, says which layout the views come from; each caller reads the views under its own names,
 * set here from the position of the view in the constructor.
 * Variant 0 is the ordered-room row made by inflate().
 */
public final class FollowingItemBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * root, layout and rootView are one object; getRoot returns root.
     */
    public final View root;
    public final View layout;
    public final View rootView;

    public TextView roomNameText;
    public TextView nightText;
    /**
     * Filled by two variants: slot 2 in variant 0 and slot 3 in variant 7.
     */
    public TextView priceText;
    public TextView subTotalText;
    /**
     * Variant 3 names slots 3 and 5; the TextView in slot 4 and the three LinearLayouts before it
     * are reachable only through views.
     */
    public TextView detailRefundView;
    public TextView rescheduleView;
    /**
     * cbSelect and radioButton are the same RadioButton, slot 1 of variant 4.
     */
    public RadioButton cbSelect;
    public RadioButton radioButton;
    public ImageView ivImg;
    public TextView tvName;
    public TextView tvSubtitle;
    /**
     * btnFollow and followButton are the same TextView, slot 0 of variant 5.
     */
    public TextView btnFollow;
    public TextView followButton;
    public CircleImageView ivProfile;
    public TextView tvAddress;
    public TextView tvDetail;
    public TextView tvNameProfile;
    /**
     * Shared by variants 6 and 9. Slots 0 to 2 differ in type (variant 6: ImageView, LinearLayout,
     * LinearLayout; variant 9: LinearLayout, TextView, TextView), so they stay typed View.
     */
    public View priceIds;
    public View adapter;
    public View mainItems;
    /**
     * Slots 3 and 4 are TextViews in both variants 6 and 9, so the casts hold for either.
     */
    public TextView avatarIds;
    public TextView allIds;
    public View iconIds;
    public ImageView imageView;
    public TextView subtitleText;
    public TextView titleText;
    public ImageView icon;
    public TextView description;
    public TextView title;
    public TextView totalProperty;
    public TextView type;

    /** Variant 0. */
    public FollowingItemBinding(LinearLayout root, TextView v0, TextView v1, TextView v2, TextView v3, int variant) {
        this(root, new View[] {v0, v1, v2, v3}, variant);
    }

    /** Variant 3. */
    public FollowingItemBinding(LinearLayout root, LinearLayout v0, LinearLayout v1, LinearLayout v2, TextView v3, TextView v4, TextView v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /** Variant 4. */
    public FollowingItemBinding(LinearLayout root, ConstraintLayout v0, RadioButton v1, ImageView v2, LinearLayout v3, TextView v4, TextView v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /** Variant 5. */
    public FollowingItemBinding(LinearLayout root, TextView v0, CircleImageView v1, LinearLayout v2, TextView v3, TextView v4, TextView v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /** Variant 6. */
    public FollowingItemBinding(LinearLayout root, ImageView v0, LinearLayout v1, LinearLayout v2, TextView v3, TextView v4, View v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /** Variant 7. */
    public FollowingItemBinding(LinearLayout root, ConstraintLayout v0, RadioButton v1, ImageView v2, TextView v3, TextView v4, TextView v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /** Variant 9. */
    public FollowingItemBinding(LinearLayout root, LinearLayout v0, TextView v1, TextView v2, TextView v3, TextView v4, View v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /** Variant 10. */
    public FollowingItemBinding(LinearLayout root, ImageView v0, LinearLayout v1, TextView v2, TextView v3, TextView v4, TextView v5, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5}, variant);
    }

    /**
     * Example: the variant 10 constructor passes {ImageView, LinearLayout, TextView, TextView,
     * TextView, TextView}; case 10 puts slot 0 into icon, skips the LinearLayout in slot 1, and
     * puts slots 2 to 5 into description, title, totalProperty and type.
     */
    private FollowingItemBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.layout = root;
        this.rootView = root;
        switch (variant) {
            case 0:
                roomNameText = (TextView) views[0];
                nightText = (TextView) views[1];
                priceText = (TextView) views[2];
                subTotalText = (TextView) views[3];
                break;
            case 3:
                // Slots 0 to 2 are LinearLayouts that this variant does not name.
                detailRefundView = (TextView) views[3];
                rescheduleView = (TextView) views[5];
                break;
            case 4:
                cbSelect = (RadioButton) views[1];
                radioButton = (RadioButton) views[1];
                ivImg = (ImageView) views[2];
                tvName = (TextView) views[4];
                tvSubtitle = (TextView) views[5];
                break;
            case 5:
                btnFollow = (TextView) views[0];
                followButton = (TextView) views[0];
                ivProfile = (CircleImageView) views[1];
                tvAddress = (TextView) views[3];
                tvDetail = (TextView) views[4];
                tvNameProfile = (TextView) views[5];
                break;
            case 6:
            case 9:
                priceIds = views[0];
                adapter = views[1];
                mainItems = views[2];
                avatarIds = (TextView) views[3];
                allIds = (TextView) views[4];
                iconIds = views[5];
                break;
            case 7:
                // Variant 7 has a RadioButton in slot 1, but this case leaves cbSelect and
                // radioButton null; the ConstraintLayout in slot 0 has no name either.
                imageView = (ImageView) views[2];
                priceText = (TextView) views[3];
                subtitleText = (TextView) views[4];
                titleText = (TextView) views[5];
                break;
            case 10:
                icon = (ImageView) views[0];
                description = (TextView) views[2];
                title = (TextView) views[3];
                totalProperty = (TextView) views[4];
                type = (TextView) views[5];
                break;
            // Values without a case fill only views and the root names.
            default:
                break;
        }
    }

    /** Inflates R.layout.item_room_order into variant 0. */
    public static FollowingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters; the root is cast to
        // LinearLayout when the binding is built.
        View root = inflater.inflate(R.layout.item_room_order, parent, false);
        // Holds the id being looked up, so the exception names the missing view.
        int id = 0;
        // A null result breaks out of this block to the throw; only all four views found reach the
        // return.
        missing:
        {
            id = R.id.tv_room_name;
            TextView a0 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a0 == null) break missing;
            id = R.id.tv_night;
            TextView a1 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a1 == null) break missing;
            id = R.id.tv_price;
            TextView a2 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a2 == null) break missing;
            id = R.id.tv_sub_total;
            TextView a3 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a3 == null) break missing;
            return new FollowingItemBinding((LinearLayout) root, a0, a1, a2, a3, 0);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Returns root, the same object as layout and rootView.
     */
    public View getRoot() {
        return root;
    }
}
