/*
 * Binds hotel records into cards. For each row it computes the sale price as price minus discount.
 * It shows the struck-through original price and the discount badge only when the discount is
 * positive, and hides the review block when there are no reviews. It also sets the hotel star bar,
 * loads the image with Glide and attaches a HotelClickListener. The mode field is fixed at
 * construction and decides both the holder that onCreateViewHolder builds and the cast in
 * onBindViewHolder, so the two must stay in step.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrderItemBinding;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

/**
 * Shows hotel cards with name, regency, price, rating and image. Mode 0 binds through
 * HotelResultViewHolder and tags clicks with 0. Any other mode uses HotelMapResultViewHolder and tags clicks with
 * 1.
 */
public final class HotelResultAdapter extends RecyclerView.Adapter {
    /**
     * Reassigned on every onCreateViewHolder call, so it points only at the latest inflated card,
     * not at the card being bound.
     */
    public OrderItemBinding binding;
    public final int mode;
    public final Context context;
    /**
     * Each element is cast to ModelHotel during binding, so the list must hold only that type.
     */
    public final List hotels;

    /**
     * The list is stored by reference, so the caller's later changes show up once the caller
     * notifies the adapter.
     */
    public HotelResultAdapter(Context context, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.context = context;
        this.hotels = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // RecyclerView's viewType argument is ignored; the adapter-wide mode decides the holder
        // class.
        switch (this.mode) {
            case 0:
                this.binding = OrderItemBinding.inflateHotelRow(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new HotelResultViewHolder(this, this.binding);
            default:
                this.binding = OrderItemBinding.inflateHotelRow(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new HotelMapResultViewHolder(this, this.binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // IMMEDIATE priority and the ALL disk cache strategy are shared by every image request
        // below.
        Priority priority = Priority.IMMEDIATE;
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        switch (this.mode) {
            case 0:
                HotelResultViewHolder hotelViewHolder2 = (HotelResultViewHolder) holder;
                // position indexes hotels directly, and getItemCount reports that same list's
                // size, so it stays in range.
                ModelHotel modelHotel = (ModelHotel) this.hotels.get(position);
                hotelViewHolder2.binding.hotelName.setText(modelHotel.getHotel_name());
                hotelViewHolder2.binding.regency.setText("• " + modelHotel.getRegency());
                // A discount above zero shows the original price here and the discount badge
                // further down. Zero or less hides both but keeps their space, since INVISIBLE
                // does not collapse the layout.
                int konv_str_int = ClassLib.konv_str_int(modelHotel.getDiscount());
                OrderItemBinding orderItemBinding = hotelViewHolder2.binding;
                if (konv_str_int > 0) {
                    orderItemBinding.originalPrice.setVisibility(View.VISIBLE);
                    hotelViewHolder2.binding.originalPrice.setText("Rp " + ClassLib.currencyFormat(modelHotel.getPrice()));
                } else {
                    orderItemBinding.originalPrice.setVisibility(View.INVISIBLE);
                }
                // The shown price is price minus discount. For example, price "500000" with
                // discount "50000" gives 450000, which is turned back into a string and passed to
                // ClassLib.currencyFormat behind "Rp ".
                String num = Integer.valueOf(ClassLib.konv_str_int(modelHotel.getPrice()) - ClassLib.konv_str_int(modelHotel.getDiscount())).toString();
                TextView textView = hotelViewHolder2.binding.originalPrice;
                // OR-ing 16 sets Paint.STRIKE_THRU_TEXT_FLAG and keeps the existing paint flags,
                // so the original price is drawn struck through.
                textView.setPaintFlags(textView.getPaintFlags() | 16);
                hotelViewHolder2.binding.price.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(Integer.parseInt(num)))));
                hotelViewHolder2.binding.rating.setText(modelHotel.getRating());
                hotelViewHolder2.binding.totalReview.setText(modelHotel.getTotal_review() + " reviews");
                // Only the exact string "0" hides the review block; the count text is set
                // beforehand either way.
                if (modelHotel.getTotal_review().equals("0")) {
                    hotelViewHolder2.binding.reviewLayout.setVisibility(View.INVISIBLE);
                } else {
                    hotelViewHolder2.binding.reviewLayout.setVisibility(View.VISIBLE);
                }
                if (ClassLib.konv_str_int(modelHotel.getDiscount()) > 0) {
                    hotelViewHolder2.binding.discountLayout.setVisibility(View.VISIBLE);
                } else {
                    hotelViewHolder2.binding.discountLayout.setVisibility(View.INVISIBLE);
                }
                hotelViewHolder2.binding.savedPercent.setText(modelHotel.getSaved() + " %");
                // A non-empty hotel_star sets how many stars are drawn and must parse as an
                // integer, or Integer.parseInt throws NumberFormatException. An empty value hides
                // the bar.
                if (!modelHotel.getHotel_star().isEmpty()) {
                    hotelViewHolder2.binding.ratingStar.setNumStars(Integer.parseInt(modelHotel.getHotel_star()));
                    hotelViewHolder2.binding.ratingStar.setVisibility(View.VISIBLE);
                } else {
                    hotelViewHolder2.binding.ratingStar.setVisibility(View.INVISIBLE);
                }
                RequestBuilder requestBuilder = Glide.with(hotelViewHolder2.hotelAdapter.context).load(modelHotel.getImg());
                // Unlike the facility rows, these images may come from the memory cache. They are
                // fitted with centerInside and encoded as PNG for the cache.
                BaseRequestOptions requestOptions = RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(priority).encodeFormat(Bitmap.CompressFormat.PNG).centerInside();
                ImageView imageView = hotelViewHolder2.binding.hotelImage;
                // The request is sized to the image view's width and height as they are at bind
                // time.
                requestBuilder.apply(requestOptions.override(imageView.getWidth(), imageView.getHeight())).into(imageView);
                // A new listener is created on every bind, so a recycled card always carries the
                // hotel at its current position.
                hotelViewHolder2.itemView.setOnClickListener(new HotelClickListener(modelHotel, 0));
                return;
            default:
                // This is the same card as mode 0 except for the star bar. Here an empty hotel_star
                // hides the star bar, and any other value is set as the rating and must parse as a
                // float, or Float.parseFloat throws NumberFormatException.
                HotelMapResultViewHolder sessionHolder = (HotelMapResultViewHolder) holder;
                ModelHotel modelHotel2 = (ModelHotel) this.hotels.get(position);
                sessionHolder.binding.hotelName.setText(modelHotel2.getHotel_name());
                sessionHolder.binding.regency.setText("• " + modelHotel2.getRegency());
                int konv_str_int2 = ClassLib.konv_str_int(modelHotel2.getDiscount());
                OrderItemBinding orderItemBinding2 = sessionHolder.binding;
                if (konv_str_int2 > 0) {
                    orderItemBinding2.originalPrice.setVisibility(View.VISIBLE);
                    // Same price rules as mode 0: the original price shows only for a positive
                    // discount, and the sale price is price minus discount.
                    sessionHolder.binding.originalPrice.setText("Rp " + ClassLib.currencyFormat(modelHotel2.getPrice()));
                } else {
                    orderItemBinding2.originalPrice.setVisibility(View.INVISIBLE);
                }
                String num2 = Integer.valueOf(ClassLib.konv_str_int(modelHotel2.getPrice()) - ClassLib.konv_str_int(modelHotel2.getDiscount())).toString();
                TextView textView2 = sessionHolder.binding.originalPrice;
                textView2.setPaintFlags(textView2.getPaintFlags() | 16);
                sessionHolder.binding.price.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(Integer.parseInt(num2)))));
                sessionHolder.binding.rating.setText(modelHotel2.getRating());
                sessionHolder.binding.totalReview.setText(modelHotel2.getTotal_review() + " reviews");
                if (modelHotel2.getTotal_review().equals("0")) {
                    sessionHolder.binding.reviewLayout.setVisibility(View.INVISIBLE);
                } else {
                    sessionHolder.binding.reviewLayout.setVisibility(View.VISIBLE);
                }
                if (ClassLib.konv_str_int(modelHotel2.getDiscount()) > 0) {
                    sessionHolder.binding.discountLayout.setVisibility(View.VISIBLE);
                } else {
                    sessionHolder.binding.discountLayout.setVisibility(View.INVISIBLE);
                }
                sessionHolder.binding.savedPercent.setText(modelHotel2.getSaved() + " %");
                if (!modelHotel2.getHotel_star().isEmpty()) {
                    sessionHolder.binding.ratingStar.setRating(Float.parseFloat(modelHotel2.getHotel_star()));
                    sessionHolder.binding.ratingStar.setVisibility(View.VISIBLE);
                } else {
                    sessionHolder.binding.ratingStar.setVisibility(View.INVISIBLE);
                }
                RequestBuilder requestBuilder2 = Glide.with(sessionHolder.adapter.context).load(modelHotel2.getImg());
                BaseRequestOptions requestOptions2 = RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(priority).encodeFormat(Bitmap.CompressFormat.PNG).centerInside();
                ImageView imageView2 = sessionHolder.binding.hotelImage;
                requestBuilder2.apply(requestOptions2.override(imageView2.getWidth(), imageView2.getHeight())).into(imageView2);
                // The listener is replaced on each bind and carries the hotel at this position
                // with the value 1.
                sessionHolder.itemView.setOnClickListener(new HotelClickListener(modelHotel2, 1));
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes report the full list length; unlike FacilityAdapter there is no row cap.
        switch (this.mode) {
            case 0:
                return this.hotels.size();
            default:
                return this.hotels.size();
        }
    }
}
