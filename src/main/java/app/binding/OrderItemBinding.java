/*
 * Holds the views of three row layouts. Each public constructor packs the row's children, in
 * argument order, into views and forwards to the private constructor, which casts chosen slots
 * into the field set named for variant 0, 1 or 4. Two static factories build rows directly from a
 * layout: inflate makes variant 0 from item_my_order, and inflateHotelRow makes variant 1 from
 * item_hotel. Each factory looks up every child by id in constructor order and throws
 * NullPointerException naming the first id whose lookup comes back null. No factory in this class
 * builds variant 4.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;

/**
 * One class for several row layouts (an R8-merged view binding). The last constructor argument,
 * variant, says which layout the views come from; each caller reads the views under its own names,
 * set here from the position of the view in the constructor.
 * Variant 0 is the order row made by inflate(), variant 1 the hotel row made by inflateHotelRow(),
 * variant 4 the review row with its reply.
 */
public final class OrderItemBinding {

    /** Which layout built this instance (the last constructor argument, where there is one). */
    public final int variant;

    /** The views after the root, in constructor order. */
    public final View[] views;

    /**
     * root, layout and rootView hold the same object; it is typed View because variant 1 accepts
     * any View as root.
     */
    public final View root;
    public final View layout;
    public final View rootView;

    /**
     * Each named field is set only in its own variant and stays null in the others. A variant
     * other than 0, 1 or 4 leaves all of them null.
     */
    public ImageView actionButton;
    public LinearLayout countdownLayout;
    public TextView countdownText;
    public TextView dateText;
    public TextView infoText;
    public ImageView orderImage;
    public TextView statusText;
    public TextView titleText;
    public ImageView typeIcon;
    public TextView typeText;
    public LinearLayout discountLayout;
    public ImageView hotelImage;
    public TextView hotelName;
    public TextView originalPrice;
    public TextView price;
    public TextView rating;
    public RatingBar ratingStar;
    public TextView regency;
    public LinearLayout reviewLayout;
    public TextView savedPercent;
    public TextView totalReview;
    public ImageView ivHelpful;
    /**
     * voteButton shares views[0] with ivHelpful, and helpfulLayout, voteLayout and actionLayout
     * share views[3] with layHelpful. In variant 4 each group is therefore one view under several
     * names.
     */
    public ImageView voteButton;
    public CircleImageView ivProfile;
    public CircleImageView ivProfileReplay;
    public LinearLayout layHelpful;
    public LinearLayout helpfulLayout;
    public LinearLayout voteLayout;
    public LinearLayout actionLayout;
    public LinearLayout layReplay;
    public RatingBar ratingBar;
    public TextView tvDate;
    public TextView tvDateReplay;
    public TextView tvFullname;
    public TextView tvFullnameReplay;
    public TextView tvReplay;
    public TextView tvReview;
    public TextView tvTitleHelpful;
    /**
     * rootLayout is root cast to LinearLayout, set only in variant 4.
     */
    public LinearLayout rootLayout;

    /** Variant 0. */
    public OrderItemBinding(LinearLayout root, ImageView v0, LinearLayout v1, TextView v2, TextView v3, TextView v4, ImageView v5, TextView v6, TextView v7, ImageView v8, TextView v9, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9}, variant);
    }

    /** Variant 1. */
    public OrderItemBinding(View root, LinearLayout v0, ImageView v1, TextView v2, TextView v3, TextView v4, TextView v5, RatingBar v6, TextView v7, LinearLayout v8, TextView v9, TextView v10, int variant) {
        // Variant 1 passes eleven children, one more than variant 0. Its root is a plain View, so
        // the root's type is not checked here.
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10}, variant);
    }

    /** Variant 4. */
    public OrderItemBinding(LinearLayout root, ImageView v0, CircleImageView v1, CircleImageView v2, LinearLayout v3, LinearLayout v4, RatingBar v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10, TextView v11, TextView v12, int variant) {
        this(root, new View[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12}, variant);
    }

    private OrderItemBinding(View root, View[] views, int variant) {
        this.variant = variant;
        this.views = views;
        this.root = root;
        this.layout = root;
        this.rootView = root;
        // The casts rely on variant matching the constructor. For instance, the variant 0
        // constructor called with 1 casts its ImageView in views[0] to LinearLayout for
        // discountLayout and throws ClassCastException.
        switch (variant) {
            case 0:
                actionButton = (ImageView) views[0];
                countdownLayout = (LinearLayout) views[1];
                countdownText = (TextView) views[2];
                dateText = (TextView) views[3];
                infoText = (TextView) views[4];
                orderImage = (ImageView) views[5];
                statusText = (TextView) views[6];
                titleText = (TextView) views[7];
                typeIcon = (ImageView) views[8];
                typeText = (TextView) views[9];
                break;
            case 1:
                discountLayout = (LinearLayout) views[0];
                hotelImage = (ImageView) views[1];
                hotelName = (TextView) views[2];
                originalPrice = (TextView) views[3];
                price = (TextView) views[4];
                rating = (TextView) views[5];
                ratingStar = (RatingBar) views[6];
                regency = (TextView) views[7];
                reviewLayout = (LinearLayout) views[8];
                savedPercent = (TextView) views[9];
                totalReview = (TextView) views[10];
                break;
            case 4:
                ivHelpful = (ImageView) views[0];
                voteButton = (ImageView) views[0];
                ivProfile = (CircleImageView) views[1];
                ivProfileReplay = (CircleImageView) views[2];
                layHelpful = (LinearLayout) views[3];
                helpfulLayout = (LinearLayout) views[3];
                voteLayout = (LinearLayout) views[3];
                actionLayout = (LinearLayout) views[3];
                layReplay = (LinearLayout) views[4];
                ratingBar = (RatingBar) views[5];
                tvDate = (TextView) views[6];
                tvDateReplay = (TextView) views[7];
                tvFullname = (TextView) views[8];
                tvFullnameReplay = (TextView) views[9];
                tvReplay = (TextView) views[10];
                tvReview = (TextView) views[11];
                tvTitleHelpful = (TextView) views[12];
                // The cast holds when the variant 4 constructor is used, since it takes a
                // LinearLayout root; the private constructor itself accepts any View.
                rootLayout = (LinearLayout) root;
                break;
            default:
                break;
        }
    }

    /** Inflates R.layout.item_my_order into variant 0. */
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout
        // parameters without adding the row to it, leaving that to the caller.
        View root = inflater.inflate(R.layout.item_my_order, parent, false);
        // id is overwritten before every lookup, so when a null result breaks out of the block it
        // still holds the id that failed. The starting 0 never reaches the message.
        int id = 0;
        // The labeled block gives an early exit: a null from any lookup jumps past the return to
        // the throw, and the lookups after it are not made. For example, if the tv_countdown
        // lookup returns null, tv_date and the rest are never looked up and the message names
        // tv_countdown.
        missing:
        {
            id = R.id.iv_more;
            ImageView a0 = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (a0 == null) break missing;
            id = R.id.lay_countdown;
            LinearLayout a1 = (LinearLayout) com.bumptech.glide.c_2.i(id, root);
            if (a1 == null) break missing;
            id = R.id.tv_countdown;
            TextView a2 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a2 == null) break missing;
            id = R.id.tv_date;
            TextView a3 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a3 == null) break missing;
            id = R.id.tv_info;
            TextView a4 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a4 == null) break missing;
            id = R.id.iv_order;
            ImageView a5 = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (a5 == null) break missing;
            id = R.id.tv_status;
            TextView a6 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a6 == null) break missing;
            id = R.id.tv_title;
            TextView a7 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a7 == null) break missing;
            id = R.id.iv_type;
            ImageView a8 = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (a8 == null) break missing;
            id = R.id.tv_type;
            TextView a9 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a9 == null) break missing;
            // The root is cast to LinearLayout here, so an item_my_order root of another type
            // throws ClassCastException rather than the missing-view error.
            return new OrderItemBinding((LinearLayout) root, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, 0);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /** Inflates R.layout.item_hotel into variant 1. */
    public static OrderItemBinding inflateHotelRow(LayoutInflater inflater, ViewGroup parent) {
        // Same attachToRoot false inflation as inflate, for the hotel row.
        View root = inflater.inflate(R.layout.item_hotel, parent, false);
        int id = 0;
        missing:
        {
            // Lookups run in the order the variant 1 constructor takes its children, so a0 to a10
            // land in views[0] to views[10].
            id = R.id.lay_discount;
            LinearLayout a0 = (LinearLayout) com.bumptech.glide.c_2.i(id, root);
            if (a0 == null) break missing;
            id = R.id.iv_hotel;
            ImageView a1 = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (a1 == null) break missing;
            id = R.id.tv_hotel_name;
            TextView a2 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a2 == null) break missing;
            id = R.id.tv_original_price;
            TextView a3 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a3 == null) break missing;
            id = R.id.tv_price;
            TextView a4 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a4 == null) break missing;
            id = R.id.tv_rating;
            TextView a5 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a5 == null) break missing;
            id = R.id.ratingbar;
            RatingBar a6 = (RatingBar) com.bumptech.glide.c_2.i(id, root);
            if (a6 == null) break missing;
            id = R.id.tv_regency;
            TextView a7 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a7 == null) break missing;
            id = R.id.lay_review;
            LinearLayout a8 = (LinearLayout) com.bumptech.glide.c_2.i(id, root);
            if (a8 == null) break missing;
            id = R.id.tv_saved_percent;
            TextView a9 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a9 == null) break missing;
            id = R.id.tv_total_review;
            TextView a10 = (TextView) com.bumptech.glide.c_2.i(id, root);
            if (a10 == null) break missing;
            // Unlike inflate, the root is passed uncast, since the variant 1 constructor accepts
            // any View.
            return new OrderItemBinding(root, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, 1);
        }
        // Same failure path as inflate: the message names the first of the eleven ids whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * getRoot returns root typed View for every variant, including variant 4, where rootLayout
     * gives the same object as a LinearLayout.
     */
    public View getRoot() {
        return root;
    }
}
