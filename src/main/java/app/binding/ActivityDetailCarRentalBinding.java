/*
 * Holds typed references to the car rental detail layout: an image carousel with a page counter,
 * vendor, price and title, a loading shimmer, and bottom bars with book and pickup controls. Both
 * inflate methods end in bind, which calls the private constructor. The constructor casts the root
 * to LinearLayout and fills each field from c_2.i with a layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;
import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_detail_car_rental. */
public final class ActivityDetailCarRentalBinding {
    public final LinearLayout rootView;
    public final View btnBook;
    public final View btnPickup;
    public final ImageView ivBack;
    public final CarouselView carouselView;
    public final ImageView ivVendor;
    public final LinearLayout layBottom;
    public final LinearLayout layBottomLoading;
    public final View layContent;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView tvImagePage;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final TextView tvToolbarTitle;
    public final TextView tvVendorName;

    private ActivityDetailCarRentalBinding(View root) {
        rootView = (LinearLayout) root;
        btnBook = c_2.i(R.id.btn_book, root);
        btnPickup = c_2.i(R.id.btn_pickup, root);
        ivBack = (ImageView) c_2.i(R.id.iv_back, root);
        carouselView = (CarouselView) c_2.i(R.id.carousel_view, root);
        ivVendor = (ImageView) c_2.i(R.id.iv_vendor, root);
        layBottom = (LinearLayout) c_2.i(R.id.lay_bottom, root);
        layBottomLoading = (LinearLayout) c_2.i(R.id.lay_bottom_loading, root);
        layContent = c_2.i(R.id.lay_content, root);
        shimmerLayout = (ShimmerFrameLayout) c_2.i(R.id.shimmer_layout, root);
        tvImagePage = (TextView) c_2.i(R.id.tv_image_page, root);
        tvPrice = (TextView) c_2.i(R.id.tv_price, root);
        tvTitle = (TextView) c_2.i(R.id.tv_title, root);
        tvToolbarTitle = (TextView) c_2.i(R.id.tv_toolbar_title, root);
        tvVendorName = (TextView) c_2.i(R.id.tv_vendor_name, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout params from the
     * XML are not applied against any parent.
     */
    public static ActivityDetailCarRentalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the XML layout params can be built for it, but never lets the
     * inflater attach. The view is added afterwards, and only when attachToParent is true. A null
     * parent with attachToParent true throws NullPointerException at addView.
     */
    public static ActivityDetailCarRentalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail_car_rental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDetailCarRentalBinding bind(View root) {
        return new ActivityDetailCarRentalBinding(root);
    }
}
