/*
 * Holds the views of activity_main_streaming: a banner carousel, the latest, recommended and
 * popular lists with their see-all links, shimmer placeholders, and loading and failure layouts.
 * Both inflate overloads end in bind, which calls the private constructor. The constructor sets
 * each field once from c_2.i with a layout id and the root, with no null checks, so a field is
 * null wherever c_2.i yields null for its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;
import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_main_streaming. */
public final class ActivityMainStreamingBinding {
    public final LinearLayout rootView;
    public final View bannerContainer;
    public final CarouselView carouselBanner;
    public final View contentView;
    public final LinearLayout layoutFailed;
    public final View menuExplore;
    public final View seeAllLatest;
    public final View seeAllRecommended;
    public final View seeAllPopular;
    public final View ivBack;
    public final View btnReload;
    public final LinearLayout layoutLatest;
    public final LinearLayout layoutLoading;
    public final LinearLayout layoutRecommended;
    public final View popularContainer;
    public final View popularTitle;
    public final RecyclerView rvLatest;
    public final RecyclerView rvPopular;
    public final RecyclerView rvRecommended;
    public final ShimmerFrameLayout shimmerMain;
    public final ShimmerFrameLayout shimmerPopular;

    /**
     * Casting a null result leaves it null, while a view of another type throws ClassCastException
     * here. The root itself must be a LinearLayout.
     */
    private ActivityMainStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        bannerContainer = c_2.i(R.id.banner_container, root);
        carouselBanner = (CarouselView) c_2.i(R.id.carousel_banner, root);
        contentView = c_2.i(R.id.content_view, root);
        layoutFailed = (LinearLayout) c_2.i(R.id.layout_failed, root);
        menuExplore = c_2.i(R.id.menu_explore, root);
        seeAllLatest = c_2.i(R.id.see_all_latest, root);
        seeAllRecommended = c_2.i(R.id.see_all_recommended, root);
        seeAllPopular = c_2.i(R.id.see_all_popular, root);
        ivBack = c_2.i(R.id.iv_back, root);
        btnReload = c_2.i(R.id.btn_reload, root);
        layoutLatest = (LinearLayout) c_2.i(R.id.layout_latest, root);
        layoutLoading = (LinearLayout) c_2.i(R.id.layout_loading, root);
        layoutRecommended = (LinearLayout) c_2.i(R.id.layout_recommended, root);
        popularContainer = c_2.i(R.id.popular_container, root);
        popularTitle = c_2.i(R.id.popular_title, root);
        rvLatest = (RecyclerView) c_2.i(R.id.rv_latest, root);
        rvPopular = (RecyclerView) c_2.i(R.id.rv_popular, root);
        rvRecommended = (RecyclerView) c_2.i(R.id.rv_recommended, root);
        shimmerMain = (ShimmerFrameLayout) c_2.i(R.id.shimmer_main, root);
        shimmerPopular = (ShimmerFrameLayout) c_2.i(R.id.shimmer_popular, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainStreamingBinding inflate(LayoutInflater inflater) {
        // Same as passing no parent and false, so the tree comes back unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the top view's layout attributes become layout
        // params. Attaching is left to the explicit addView below, which keeps the returned view
        // the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.activity_main_streaming, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainStreamingBinding bind(View root) {
        // Does no checks of its own. A view that is not this layout's root gives a binding whose
        // fields hold whatever c_2.i yields for these ids.
        return new ActivityMainStreamingBinding(root);
    }
}
