/*
 * Shows event cards in one of two fixed forms, chosen by the viewType given to the constructor
 * rather than per item. Mode 0 expects ModelEvent items and SecondaryItemHolder rows. Any other
 * value expects ModelPopulerEvent items and PopularEventCardViewHolder rows. Both forms inflate
 * ItemPopularEventBinding. Binding fills in the title, formatted date, price label, a Glide-loaded
 * image and online or offline styling, then attaches a click listener built with the event. The
 * list must match the mode, or the casts in onBindViewHolder fail.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import app.binding.ItemPopularEventBinding;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelEvent;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class EventAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public ItemPopularEventBinding binding;

    public EventAdapter(Context context, ArrayList items, int viewType) {
        // Fixed for the adapter's lifetime; it decides the holder class, the model class and the
        // price and image handling for every row.
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    public final int viewType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the constructor's mode, not on the viewType RecyclerView passes in, so every
        // row in one adapter gets the same holder class.
        switch (this.viewType) {
            case 0: {
                ItemPopularEventBinding binding =
                        ItemPopularEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                // Only the latest inflated binding is kept here; binding work goes through each
                // holder's own binding.
                this.binding = binding;
                return new SecondaryItemHolder(this, binding);
            }
            default: {
                ItemPopularEventBinding binding =
                        ItemPopularEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                this.binding = binding;
                return new PopularEventCardViewHolder(this, binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // One strategy shared by both branches: Glide caches both the original and the transformed
        // image on disk.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;

        switch (this.viewType) {
            case 0: {
                SecondaryItemHolder itemHolder = (SecondaryItemHolder) holder;
                ModelEvent event = (ModelEvent) this.items.get(position);

                // A price that converts to 0 or less shows "Free". For example, "0" gives "Free",
                // while "150000" gives "Rp " followed by the currencyFormat result.
                int priceInt = ClassLib.konv_str_int(event.getPrice());
                String formattedPrice = (priceInt > 0) ? "Rp " + ClassLib.currencyFormat(event.getPrice()) : "Free";

                itemHolder.binding.titleText.setText(event.getTitle());

                String date = ClassLib.format_date1(event.getDate_event());
                itemHolder.binding.dateText.setText(date);

                ItemPopularEventBinding itemBinding = itemHolder.binding;
                itemBinding.priceText.setText(formattedPrice);

                RequestBuilder requestBuilder =
                        Glide.with(context).load(event.getImg());
                // Shows the outline colour while loading and on error, keeps the memory cache on,
                // loads at immediate priority, encodes cached bitmaps as PNG and fits the image
                // with centerInside.
                BaseRequestOptions options = ((((((((
                        RequestOptions.placeholderOf(R.color.outline))
                        .error(R.color.outline))
                        .diskCacheStrategy(cacheStrategy))
                        .skipMemoryCache(false))
                        .dontTransform())
                        .dontAnimate())
                        .priority(Priority.IMMEDIATE))
                        .encodeFormat(Bitmap.CompressFormat.PNG))
                        .centerInside();
                ImageView imageView = itemHolder.binding.photoView;
                // Width and height are read when the row binds, so they are 0 if the view has not
                // been laid out yet. Only this branch applies the extra CircleCrop transform.
                requestBuilder.apply(options.override(imageView.getWidth(), imageView.getHeight()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

                String type = event.getType_event();
                // The comparison is exact and case-sensitive, so any value other than "online",
                // "Online" included, gets the offline icon and background. This branch leaves
                // typeText as it is.
                if (type.equals("online")) {
                    itemHolder.binding.typeIcon.setImageResource(R.drawable.ic_event);
                    itemHolder.binding.typeLayout.setBackground(context.getResources().getDrawable(R.drawable.button_online_background));
                } else {
                    itemHolder.binding.typeIcon.setImageResource(R.drawable.ic_event_offline);
                    itemHolder.binding.typeLayout.setBackground(context.getResources().getDrawable(R.drawable.button_offline_background));
                }

                // Mode 1 of EventClickListener, built with this row's ModelEvent.
                EventClickListener listener = new EventClickListener(event, 1);
                itemHolder.itemView.setOnClickListener(listener);
                break;
            }
            default: {
                PopularEventCardViewHolder itemHolder = (PopularEventCardViewHolder) holder;
                ModelPopulerEvent event = (ModelPopulerEvent) this.items.get(position);

                // In this branch a positive price picks a currency: exactly "USD" formats with
                // USD, and every other code formats with IDR. Both parse the price as a float
                // first. A price of 0 or less keeps "Free".
                int priceInt = ClassLib.konv_str_int(event.getPrice());
                String formattedPrice = "Free";

                if (priceInt > 0) {
                    String currencyCode = event.getCurrency();

                    if (currencyCode.equals("USD")) {
                        formattedPrice = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(event.getPrice()), "USD");
                    } else {
                        ClassLib.currencyFormat(event.getPrice());
                        formattedPrice = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(event.getPrice()), "IDR");
                    }
                }

                itemHolder.binding.titleText.setText(event.getTitle());

                String date = ClassLib.format_date1(event.getDate_event());
                itemHolder.binding.dateText.setText(date);

                ItemPopularEventBinding binding = itemHolder.binding;
                binding.priceText.setText(formattedPrice);

                RequestBuilder requestBuilder =
                        Glide.with(context).load(event.getImg());
                BaseRequestOptions options = ((((((((
                        RequestOptions.placeholderOf(R.color.outline))
                        .error(R.color.outline))
                        .diskCacheStrategy(cacheStrategy))
                        .skipMemoryCache(false))
                        .dontTransform())
                        .dontAnimate())
                        .priority(Priority.IMMEDIATE))
                        .encodeFormat(Bitmap.CompressFormat.PNG))
                        .centerInside();
                ImageView imageView = itemHolder.binding.photoView;
                // The same sizing rule as branch 0 (0 before layout), but without the CircleCrop,
                // so the image keeps its shape.
                requestBuilder.apply(options.override(imageView.getWidth(), imageView.getHeight()))
                        .into(imageView);

                String type = event.getType_event();
                if (type.equals("online")) {
                    // Unlike branch 0, this branch also writes the "Online" or "Offline" label.
                    itemHolder.binding.typeText.setText("Online");
                    itemHolder.binding.typeIcon.setImageResource(R.drawable.ic_event);
                    itemHolder.binding.typeLayout.setBackground(context.getResources().getDrawable(R.drawable.button_online_background));
                } else {
                    itemHolder.binding.typeText.setText("Offline");
                    itemHolder.binding.typeIcon.setImageResource(R.drawable.ic_event_offline);
                    itemHolder.binding.typeLayout.setBackground(context.getResources().getDrawable(R.drawable.button_offline_background));
                }

                // Mode 2 of PopularEventClickListener, built with this row's ModelPopulerEvent.
                PopularEventClickListener listener = new PopularEventClickListener(event, 2);
                itemHolder.itemView.setOnClickListener(listener);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list, so the item count does not depend on viewType.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }
}
