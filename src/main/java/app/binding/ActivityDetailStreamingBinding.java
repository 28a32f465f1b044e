/*
 * Holds typed references to the streaming title detail layout. It covers poster and banner images,
 * title, genre, cast, director, release date, production company, age category, description,
 * terms, price, a provider block, share and buy controls, a shimmer, a swipe refresh, and main,
 * bottom and error layouts. Both inflate methods end in bind, which calls the private constructor.
 * That constructor casts the root to LinearLayout and fills each of the 25 view fields from c_2.i
 * with a layout id and that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_detail_streaming. */
public final class ActivityDetailStreamingBinding {
    public final LinearLayout rootView;
    public final TextView ageCategoryText;
    public final ImageView bannerImage;
    public final View bottomLayout;
    public final View buyButton;
    public final View ivBack;
    public final TextView castText;
    public final TextView descriptionText;
    public final TextView directorText;
    public final View errorLayout;
    public final TextView genreText;
    public final TextView infoText;
    public final View mainLayout;
    public final ImageView posterImage;
    public final TextView priceText;
    public final TextView productionCompanyText;
    /**
     * Typed as CircleImageView, so the cast at construction needs that view class under
     * provider_image in the layout.
     */
    public final CircleImageView providerImage;
    public final View providerLayout;
    public final TextView providerName;
    public final TextView releaseDateText;
    public final ImageView shareButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView termsText;
    public final TextView titleText;
    public final TextView toolbarTitle;

    /**
     * A mismatch between a field's type and the view under its id fails here with
     * ClassCastException, before any caller gets the binding.
     */
    private ActivityDetailStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        ageCategoryText = (TextView) c_2.i(R.id.age_category_text, root);
        bannerImage = (ImageView) c_2.i(R.id.banner_image, root);
        bottomLayout = c_2.i(R.id.bottom_layout, root);
        buyButton = c_2.i(R.id.buy_button, root);
        ivBack = c_2.i(R.id.iv_back, root);
        castText = (TextView) c_2.i(R.id.cast_text, root);
        descriptionText = (TextView) c_2.i(R.id.description_text, root);
        directorText = (TextView) c_2.i(R.id.director_text, root);
        errorLayout = c_2.i(R.id.error_layout, root);
        genreText = (TextView) c_2.i(R.id.genre_text, root);
        infoText = (TextView) c_2.i(R.id.info_text, root);
        mainLayout = c_2.i(R.id.main_layout, root);
        posterImage = (ImageView) c_2.i(R.id.poster_image, root);
        priceText = (TextView) c_2.i(R.id.price_text, root);
        productionCompanyText = (TextView) c_2.i(R.id.production_company_text, root);
        providerImage = (CircleImageView) c_2.i(R.id.provider_image, root);
        providerLayout = c_2.i(R.id.provider_layout, root);
        providerName = (TextView) c_2.i(R.id.provider_name, root);
        releaseDateText = (TextView) c_2.i(R.id.release_date_text, root);
        shareButton = (ImageView) c_2.i(R.id.share_button, root);
        shimmerLayout = (ShimmerFrameLayout) c_2.i(R.id.shimmer_layout, root);
        swipeRefresh = (SwipeRefreshLayout) c_2.i(R.id.swipe_refresh, root);
        termsText = (TextView) c_2.i(R.id.terms_text, root);
        titleText = (TextView) c_2.i(R.id.title_text, root);
        toolbarTitle = (TextView) c_2.i(R.id.toolbar_title, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for no parent and no attach, so the root's layout params from the XML are ignored.
     */
    public static ActivityDetailStreamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. Attaching is done by hand after
     * inflation, and only when attachToParent is true, which needs a non-null parent or addView
     * throws NullPointerException.
     */
    public static ActivityDetailStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail_streaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps an already inflated root. The caller must pass the root of activity_detail_streaming,
     * since every field is taken from c_2.i with that root and this layout's ids.
     */
    public static ActivityDetailStreamingBinding bind(View root) {
        return new ActivityDetailStreamingBinding(root);
    }
}
