/*
 * Lists hotels as cards in a RecyclerView and supports filtering through Filterable. items holds
 * the list as passed in, and visibleItems is the list that getItemCount and onBindViewHolder use;
 * both start as the same object, and visibleItems is public and non-final, so it can be swapped
 * for another list. onCreateViewHolder inflates item_hotel, checks every required child and wraps
 * them in a ListingCardBinding, and onBindViewHolder fills each card with location, name, prices,
 * banner, review count and star rating and attaches a HotelClickListener. getFilter returns a new
 * ListFilter bound to this adapter on each call.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import app.binding.ListingCardBinding;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class HotelAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Binding of the most recently created card; each onCreateViewHolder call replaces it.
     */
    public ListingCardBinding binding;
    public final Context context;
    public final List<ModelHotel> items;
    /**
     * The list actually shown; it starts as the same object as items, so until it is reassigned
     * both names refer to one list.
     */
    public List<ModelHotel> visibleItems;

    public HotelAdapter(Context context, ArrayList<ModelHotel> items) {
        this.context = context;
        this.items = items;
        this.visibleItems = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotelCardViewHolder cardViewHolder2 = (HotelCardViewHolder) holder;
        List<ModelHotel> visibleItems = this.visibleItems;
        final ModelHotel hotel = visibleItems.get(position);
        if (ClassLib.konv_str_int(hotel.getPrice()) > 0) {
            ClassLib.currencyFormat(hotel.getPrice());
        }
        ListingCardBinding itemBinding = cardViewHolder2.item;
        itemBinding.tvLocation.setText(hotel.getRegency());
        itemBinding.tvTitle.setText(hotel.getHotel_name());
        String discount = hotel.getDiscount();
        // A discount above zero shows the normal price with an "Rp " prefix; a discount that
        // converts to zero or less hides it with GONE, so it takes no space.
        if (ClassLib.konv_str_int(discount) > 0) {
            itemBinding.tvPriceNormal.setVisibility(View.VISIBLE);
            itemBinding.tvPriceNormal.setText("Rp " + ClassLib.currencyFormat(hotel.getPrice()));
        } else {
            itemBinding.tvPriceNormal.setVisibility(View.GONE);
        }
        // The final price is price minus discount as integers, e.g. 500000 - 50000 = 450000, which
        // is turned back into text, currency formatted and prefixed with "Rp ".
        int total_review = ClassLib.konv_str_int(hotel.getPrice()) - ClassLib.konv_str_int(discount);
        TextView priceNormal = itemBinding.tvPriceNormal;
        // Strike through the normal price
        priceNormal.setPaintFlags(priceNormal.getPaintFlags() | 16);
        itemBinding.tvPriceFinal.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(total_review))));
        HotelAdapter adapter = cardViewHolder2.adapter;
        ImageView banner = itemBinding.ivBanner;
        // The banner uses the outline colour as placeholder and on error, full disk caching,
        // IMMEDIATE priority and PNG encoding, and is sized to the banner's width and height as
        // read at bind time.
        Glide.with(adapter.context).load(hotel.getImg())
                .apply(RequestOptions.placeholderOf(R.color.outline)
                        .error(R.color.outline)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontTransform()
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .centerInside()
                        .override(banner.getWidth(), banner.getHeight()))
                .into(banner);
        itemBinding.tvRating.setText(hotel.getRating());
        // The review count appears as "N reviews"; a count of exactly "0" hides the block with
        // INVISIBLE, which keeps its space so the card layout does not shift.
        itemBinding.tvReview.setText(hotel.getTotal_review() + " reviews");
        if (hotel.getTotal_review().equals("0")) {
            itemBinding.layReview.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.layReview.setVisibility(View.VISIBLE);
        }
        // A non-empty hotel_star sets the star count, so "4" gives 4 stars; parseInt throws on
        // text that is not an integer, an empty value hides the bar with INVISIBLE, and a null
        // value throws at isEmpty.
        if (!hotel.getHotel_star().isEmpty()) {
            itemBinding.ratingbar.setNumStars(Integer.parseInt(hotel.getHotel_star()));
            itemBinding.ratingbar.setVisibility(View.VISIBLE);
        } else {
            itemBinding.ratingbar.setVisibility(View.INVISIBLE);
        }
        // A new listener with this hotel and code 2 replaces the old one on every bind, so a
        // recycled card carries the hotel it now shows.
        HotelClickListener hotelClickListener = new HotelClickListener(hotel, 2);
        cardViewHolder2.itemView.setOnClickListener(hotelClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel, parent, false);
        // Look up each child view; the id of the first missing one is reported
        int missingId = R.id.cardView7;
        // missingId is set before each lookup, so the first failed check reports its own id: a
        // null tv_price_final result leaves missingId at R.id.tv_price_final.
        ConstraintLayout cardView7 = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, root);
        if (cardView7 != null) {
            missingId = R.id.iv_banner;
            ImageView ivBanner = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, root);
            if (ivBanner != null) {
                missingId = R.id.iv_icon_type;
                ImageView ivIconType = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_icon_type, root);
                if (ivIconType != null) {
                    missingId = R.id.lay_review;
                    LinearLayout layReview = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_review, root);
                    if (layReview != null) {
                        missingId = R.id.ratingbar;
                        RatingBar ratingbar = (RatingBar) com.bumptech.glide.c_2.i(R.id.ratingbar, root);
                        if (ratingbar != null) {
                            missingId = R.id.tv_location;
                            TextView tvLocation = (TextView) com.bumptech.glide.c_2.i(R.id.tv_location, root);
                            if (tvLocation != null) {
                                missingId = R.id.tv_price_final;
                                TextView tvPriceFinal = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price_final, root);
                                if (tvPriceFinal != null) {
                                    missingId = R.id.tv_price_normal;
                                    TextView tvPriceNormal = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price_normal, root);
                                    if (tvPriceNormal != null) {
                                        missingId = R.id.tv_rating;
                                        TextView tvRating = (TextView) com.bumptech.glide.c_2.i(R.id.tv_rating, root);
                                        if (tvRating != null) {
                                            missingId = R.id.tv_review;
                                            TextView tvReview = (TextView) com.bumptech.glide.c_2.i(R.id.tv_review,
                                                    root);
                                            if (tvReview != null) {
                                                missingId = R.id.tv_title;
                                                TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title,
                                                        root);
                                                if (tvTitle != null) {
                                                    // The inflated root must be a CardView, or this cast
                                                    // throws ClassCastException.
                                                    binding = new ListingCardBinding((CardView) root, cardView7, ivBanner,
                                                            ivIconType, layReview, ratingbar, tvLocation, tvPriceFinal,
                                                            tvPriceNormal, tvRating, tvReview, tvTitle, 3);
                                                    return new HotelCardViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the full resource name of missingId goes into
        // the NullPointerException message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // Counts visibleItems, not items, so the count matches the list onBindViewHolder indexes.
        return this.visibleItems.size();
    }

    @Override
    public final Filter getFilter() {
        ListFilter listFilter = new ListFilter(this, 2);
        return listFilter;
    }
}
