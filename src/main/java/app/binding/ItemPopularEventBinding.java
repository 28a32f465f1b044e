/*
 * Inflates the popular-event card and keeps its root CardView and seven child views in final
 * fields. It also keeps a second set of public alias fields that callers read. inflate looks up
 * each child in turn and fails fast, naming the resource of the first one that is absent. The
 * constructor then fills the aliases and picks two of them by its int argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class ItemPopularEventBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivPopularEvent;

    @NonNull
    public final ImageView ivTypeEvent;

    @NonNull
    public final LinearLayout layTypeEvent;

    @NonNull
    public final TextView tvDatePopularEvent;

    @NonNull
    public final TextView tvPricePopularEvent;

    @NonNull
    public final TextView tvTitleBlog;

    @NonNull
    public final TextView tvTypeEvent;

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the returned card
     * is not yet added to it; parent may be null.
     */
    @NonNull
    public static ItemPopularEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_popular_event, parent, false);
        // Tracks which child is being looked up so a missing one can be reported by name
        int missingId = R.id.iv_popular_event;
        // Each lookup runs only if every earlier one succeeded, so when several children are
        // absent, only the first in this order is named in the exception.
        ImageView ivPopularEvent = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_popular_event, root);
        if (ivPopularEvent != null) {
            missingId = R.id.iv_type_event;
            ImageView ivTypeEvent = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_type_event, root);
            if (ivTypeEvent != null) {
                missingId = R.id.lay_type_event;
                LinearLayout layTypeEvent = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_type_event, root);
                if (layTypeEvent != null) {
                    missingId = R.id.tv_date_popular_event;
                    TextView tvDatePopularEvent =
                        (TextView) com.bumptech.glide.c_2.i(R.id.tv_date_popular_event, root);
                    if (tvDatePopularEvent != null) {
                        missingId = R.id.tv_price_popular_event;
                        TextView tvPricePopularEvent =
                            (TextView) com.bumptech.glide.c_2.i(R.id.tv_price_popular_event, root);
                        if (tvPricePopularEvent != null) {
                            missingId = R.id.tv_title_blog;
                            TextView tvTitleBlog = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title_blog, root);
                            if (tvTitleBlog != null) {
                                missingId = R.id.tv_type_event;
                                TextView tvTypeEvent =
                                    (TextView) com.bumptech.glide.c_2.i(R.id.tv_type_event, root);
                                if (tvTypeEvent != null) {
                                    // The layout's root element must be a CardView, or this cast
                                    // throws ClassCastException.
                                    return new ItemPopularEventBinding((CardView) root, ivPopularEvent, ivTypeEvent,
                                        layTypeEvent, tvDatePopularEvent, tvPricePopularEvent, tvTitleBlog,
                                        tvTypeEvent, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing price text gives a
        // message ending in id/tv_price_popular_event.
        String resourceName = root.getResources().getResourceName(missingId);
        // No partly filled binding is ever returned: callers get all eight views or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The names the callers read, set from the constructor argument at the same place. The event
    // lists (inflate, i 0) write the title into titleText and the date into dateText; the saved rows
    // (HomeContentAdapter, i 1) write the title into dateText, the price into titleText and the
    // date or place into detailText.
    public CardView cardView;
    public TextView dateText;
    public TextView priceText;
    public LinearLayout typeLayout;
    public TextView typeText;
    public ImageView allIds;
    public TextView detailText;
    public LinearLayout lay;
    public ImageView listIds;
    public ImageView photoView;
    public CardView root;
    public TextView titleIds;
    public TextView titleText;
    public ImageView typeIcon;



    /**
     * The alias fields are not final, so reassigning one from outside changes only that alias; the
     * final field it was copied from keeps the original view.
     */
    public ItemPopularEventBinding(@NonNull CardView rootView, @NonNull ImageView ivPopularEvent,
        @NonNull ImageView ivTypeEvent, @NonNull LinearLayout layTypeEvent, @NonNull TextView tvDatePopularEvent,
        @NonNull TextView tvPricePopularEvent, @NonNull TextView tvTitleBlog, @NonNull TextView tvTypeEvent,
        int i) {
        this.rootView = rootView;
        this.ivPopularEvent = ivPopularEvent;
        this.ivTypeEvent = ivTypeEvent;
        this.layTypeEvent = layTypeEvent;
        this.tvDatePopularEvent = tvDatePopularEvent;
        this.tvPricePopularEvent = tvPricePopularEvent;
        this.tvTitleBlog = tvTitleBlog;
        this.tvTypeEvent = tvTypeEvent;
        cardView = rootView;
        // With i 1, dateText is tvTitleBlog; any other value, including the 0 that inflate passes,
        // gives tvDatePopularEvent, the same view that detailText always holds.
        dateText = i == 1 ? tvTitleBlog : tvDatePopularEvent;
        priceText = tvPricePopularEvent;
        typeLayout = layTypeEvent;
        typeText = tvTypeEvent;
        allIds = ivTypeEvent;
        detailText = tvDatePopularEvent;
        // lay and typeLayout, allIds and typeIcon, listIds and photoView, titleIds and typeText,
        // and cardView and root each name one view, so hiding or filling a view through one alias
        // shows in the other.
        lay = layTypeEvent;
        listIds = ivPopularEvent;
        photoView = ivPopularEvent;
        root = rootView;
        titleIds = tvTypeEvent;
        // With i 1, titleText and priceText both hold tvPricePopularEvent, so writing either one
        // overwrites the other's text; otherwise titleText is tvTitleBlog.
        titleText = i == 1 ? tvPricePopularEvent : tvTitleBlog;
        typeIcon = ivTypeEvent;
    }
}
