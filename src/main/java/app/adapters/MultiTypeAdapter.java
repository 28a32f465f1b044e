/*
 * Binds one of several row lists to a RecyclerView, and the constant mode picks the row classes,
 * layouts and binding code. In the search modes, getItemViewType asks isHeader whether an item is
 * a header model. onCreateViewHolder turns that view type into a header or a content holder, and
 * onBindViewHolder tells the two apart again by holder class before it casts the item. Content
 * rows fill in text, load images through Glide and attach a new click listener that carries the
 * row's item. The items list is the caller's own ArrayList, read by index on every call.
 */
package app.adapters;

import app.adapter.ClickDispatcher;
import app.adapter.ExpenClickListener;
import app.adapter.SearchEventHeaderViewHolder;
import app.adapter.SearchExpenHeaderViewHolder;
import app.adapter.SearchHomeHeaderViewHolder;
import app.adapter.SearchHomeViewHolder;
import app.adapter.PopularEventClickListener;
import app.adapter.PopularEventItem;
import app.adapter.PopularExpenseItem;
import app.adapter.SearchEventViewHolder;
import app.adapter.SearchHomeItem;
import app.adapter.SearchExpenViewHolder;


import app.callbacks.CommonUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.model.ModelSearchHome;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.listener.DefaultClickListener;
import promo.PromoModel;
import promo.PromoViewHolder;

import com.bumptech.glide.request.RequestOptions;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects the list this adapter serves: 0 menu, 1 promo, 2 events, 3 expen, otherwise search results
    public final int mode;
    /**
     * Used only for Glide.with during binding; the layout inflaters take the parent's context
     * instead.
     */
    public final Context context;
    /**
     * The same ArrayList object the caller passes in, not a copy, so the caller's later edits show
     * here once the adapter is notified. In the search modes it mixes header models and content
     * models in one list.
     */
    public final List items;

    /**
     * The two-argument form fixes mode at 0.
     */
    public MultiTypeAdapter(Context context, ArrayList arrayList) {
        this.mode = 0;
        this.context = context;
        this.items = arrayList;
    }

    public MultiTypeAdapter(Context context, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Header items are rows too, so the count includes one row for each header.
        return this.items.size();
    }

    // Header rows use view type 0, content rows view type 1
    @Override
    public final int getItemViewType(int i) {
        // Modes 0 and 1, and any value outside 2 to 4, report type 0 for every row; modes 0 and 1
        // build only one holder kind and ignore the type.
        switch (this.mode) {
            case 2:
            case 3:
            case 4:
                // Example: in mode 2, a list of [PopularEventItem, ModelPopulerEvent,
                // ModelPopulerEvent] gives types 0, 1, 1.
                return isHeader(i) ? 0 : 1;
            default:
                return 0;
        }
    }

    /**
     * Casts each holder and item to the classes the mode implies, so items must hold the right
     * model class for the mode, or a ClassCastException follows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // One disk cache setting serves every Glide request below: both source and decoded images
        // are cached on disk, while skipMemoryCache(true) in each request bypasses the memory
        // cache.
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        Context context = this.context;
        List list = this.items;
        switch (this.mode) {
            case 0:
                ((TextViewHolder) holder).getClass();
                Objects.requireNonNull(list.get(i));
                throw null;
            case 1:
                // Promo rows show the destination name and image; their click listener gets only
                // the constant 0 and no item.
                PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                PromoModel promoModel = (PromoModel) list.get(i);
                promoViewHolder.title.setText(promoModel.itemDestinationName);
                CommonUtils.applyCircleCrop(Glide.with(context).load(promoModel.itemDestinationImage).apply(RequestOptions.placeholderOf(R.color.placeholder_bg).error(R.color.placeholder_bg).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(promoViewHolder.image);
                promoViewHolder.itemView.setOnClickListener(new DefaultClickListener(0));
                break;
            case 2:
                // Header rows are told apart by holder class. This matches the item because
                // onCreateViewHolder built the holder from the view type that isHeader gave.
                if (holder instanceof SearchEventHeaderViewHolder) {
                    // The header item is read through its ModelPopulerEvent type, and only its
                    // type title is shown.
                    ModelPopulerEvent modelPopulerEvent = (PopularEventItem) list.get(i);
                    ((SearchEventHeaderViewHolder) holder).header.setText(modelPopulerEvent.getType_title());
                    break;
                } else {
                    ModelPopulerEvent modelPopulerEvent2 = (ModelPopulerEvent) list.get(i);
                    SearchEventViewHolder reviewViewHolder = (SearchEventViewHolder) holder;
                    // The type title picks the layout: exactly "event" shows the event block with
                    // date and type, anything else shows the merchant block. It must not be null,
                    // since equals is called on it.
                    if (modelPopulerEvent2.getType_title().equals("event")) {
                        reviewViewHolder.content.setVisibility(View.VISIBLE);
                        reviewViewHolder.merchantLayout.setVisibility(View.GONE);
                        reviewViewHolder.title.setText(modelPopulerEvent2.getTitle());
                        reviewViewHolder.date.setText(ClassLib.format_date1(modelPopulerEvent2.getDate_event()));
                        reviewViewHolder.type.setText(ClassLib.capitizeString(modelPopulerEvent2.getType_event()));
                        CommonUtils.applyCircleCrop(Glide.with(context).load(modelPopulerEvent2.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(reviewViewHolder.banner);
                    } else {
                        reviewViewHolder.content.setVisibility(View.GONE);
                        reviewViewHolder.merchantLayout.setVisibility(View.VISIBLE);
                        reviewViewHolder.title.setText(modelPopulerEvent2.getTitle());
                        reviewViewHolder.merchantName.setText(modelPopulerEvent2.getMerchant_name());
                        // Merchant images fall back to the empty-profile drawable on error, where
                        // the banners fall back to the outline color.
                        CommonUtils.applyCircleCrop(Glide.with(context).load(modelPopulerEvent2.getMerchant_img()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.drawable.ic_profile_empty).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(reviewViewHolder.merchantImage);
                    }
                    // A new listener is made on each bind, so a recycled view clicks through with
                    // the item it now shows.
                    reviewViewHolder.itemView.setOnClickListener(new PopularEventClickListener(modelPopulerEvent2, 3));
                    break;
                }
            case 3:
                if (holder instanceof SearchExpenHeaderViewHolder) {
                    ModelPopulerExpen modelPopulerExpen = (PopularExpenseItem) list.get(i);
                    ((SearchExpenHeaderViewHolder) holder).headerText.setText(modelPopulerExpen.getType_title());
                    break;
                } else {
                    ModelPopulerExpen modelPopulerExpen2 = (ModelPopulerExpen) list.get(i);
                    SearchExpenViewHolder vendorViewHolder = (SearchExpenViewHolder) holder;
                    // Same split as the event rows, keyed on the type title "expen"; the title
                    // must not be null.
                    if (modelPopulerExpen2.getType_title().equals("expen")) {
                        vendorViewHolder.layContent.setVisibility(View.VISIBLE);
                        vendorViewHolder.layMerchant.setVisibility(View.GONE);
                        vendorViewHolder.tvTitle.setText(modelPopulerExpen2.getTitle());
                        vendorViewHolder.tvLocation.setText(modelPopulerExpen2.getRegency());
                        vendorViewHolder.tvTitle.setText(modelPopulerExpen2.getTitle());
                        // The normal price appears only when the converted discount is positive; a
                        // zero or negative discount hides it.
                        if (ClassLib.konv_str_int(modelPopulerExpen2.getDiscount()) <= 0) {
                            vendorViewHolder.tvPriceNormal.setVisibility(View.GONE);
                        } else {
                            vendorViewHolder.tvPriceNormal.setVisibility(View.VISIBLE);
                            vendorViewHolder.tvPriceNormal.setText("Rp " + ClassLib.currencyFormat(modelPopulerExpen2.getPrice()));
                        }
                        // The final price is price minus discount, both after konv_str_int. For
                        // example, values that convert to 150000 and 50000 give 100000, shown as
                        // "Rp " plus currencyFormat of konv_int_str(100000).
                        int konv_str_int = ClassLib.konv_str_int(modelPopulerExpen2.getPrice()) - ClassLib.konv_str_int(modelPopulerExpen2.getDiscount());
                        // The strike flag is ORed in on every bind, even while the view is hidden,
                        // so it stays set whenever the normal price is shown.
                        TextView textView = vendorViewHolder.tvPriceNormal;
                        // Strike through the normal price
                        textView.setPaintFlags(textView.getPaintFlags() | 16);
                        vendorViewHolder.tvPriceFinal.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(konv_str_int)));
                        CommonUtils.applyCircleCrop(Glide.with(context).load(modelPopulerExpen2.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(vendorViewHolder.ivBanner);
                    } else {
                        vendorViewHolder.layContent.setVisibility(View.GONE);
                        vendorViewHolder.layMerchant.setVisibility(View.VISIBLE);
                        vendorViewHolder.tvTitle.setText(modelPopulerExpen2.getTitle());
                        vendorViewHolder.tvMerchantName.setText(modelPopulerExpen2.getMerchant_name());
                        CommonUtils.applyCircleCrop(Glide.with(context).load(modelPopulerExpen2.getMerchant_img()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.drawable.ic_profile_empty).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(vendorViewHolder.ivMerchant);
                    }
                    vendorViewHolder.itemView.setOnClickListener(new ExpenClickListener(modelPopulerExpen2, 3));
                    break;
                }
            default:
                // Mode 4, and any mode not listed above, binds search-home rows here.
                if (holder instanceof SearchHomeHeaderViewHolder) {
                    ModelSearchHome modelSearchHome = (SearchHomeItem) list.get(i);
                    ((SearchHomeHeaderViewHolder) holder).title.setText(modelSearchHome.getType_title());
                    break;
                } else {
                    ModelSearchHome modelSearchHome2 = (ModelSearchHome) list.get(i);
                    SearchHomeViewHolder hotelViewHolder = (SearchHomeViewHolder) holder;
                    String str = "";
                    // The normal price is hidden for every row in this branch; only the final
                    // price text is set.
                    hotelViewHolder.priceNormal.setVisibility(View.GONE);
                    String str2;
                    // Price text: a converted price of 0 or less reads "Free". Otherwise the
                    // currency field picks USD formatting, and any other currency value gets IDR
                    // formatting of the price as a float. The currency must not be null when the
                    // price is positive.
                    if (ClassLib.konv_str_int(modelSearchHome2.getPrice()) <= 0) {
                        str2 = "Free";
                    } else if (modelSearchHome2.getCurrency().equals("USD")) {
                        str2 = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(modelSearchHome2.getPrice()), "USD");
                    } else {
                        ClassLib.currencyFormat(modelSearchHome2.getPrice());
                        str2 = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(modelSearchHome2.getPrice()), "IDR");
                    }
                    CommonUtils.applyCircleCrop(Glide.with(context).load(modelSearchHome2.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(hotelViewHolder.banner);
                    // The item type picks the second line and how the banner scales: "event" shows
                    // the stype value with FIT_CENTER, and "expen" shows the regency with
                    // CENTER_CROP. Other types leave the line empty and set no scale type.
                    if (modelSearchHome2.getType().equals("event")) {
                        str = modelSearchHome2.getStype();
                        hotelViewHolder.banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else if (modelSearchHome2.getType().equals("expen")) {
                        str = modelSearchHome2.getRegency();
                        hotelViewHolder.banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    hotelViewHolder.title.setText(modelSearchHome2.getTitle());
                    hotelViewHolder.location.setText(ClassLib.capitizeString(str));
                    hotelViewHolder.priceFinal.setText(str2);
                    // The date line is set for every type, from the date_event field.
                    hotelViewHolder.date.setText(ClassLib.format_date1(modelSearchHome2.getDate_event()));
                    // ClickDispatcher gets the constant 1 and the row's item.
                    hotelViewHolder.itemView.setOnClickListener(new ClickDispatcher(1, modelSearchHome2));
                    break;
                }
        }
    }

    /**
     * The int argument is the view type from getItemViewType: 0 builds a header holder and any
     * other value builds a content holder. All three search headers share the header_search_home
     * layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder hotelViewHolder;
        RecyclerView.ViewHolder promoViewHolder;
        switch (this.mode) {
            case 0:
                // Inflating against the parent with attachToRoot false gives correct layout params
                // and leaves attaching the view to the RecyclerView.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ayp_menu_item, parent, false);
                return new TextViewHolder(inflate);
            case 1:
                promoViewHolder = new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_promo_info, parent, false));
                return promoViewHolder;
            case 2:
                if (i == 0) {
                    hotelViewHolder = new SearchEventHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_search_home, parent, false));
                    return hotelViewHolder;
                }
                hotelViewHolder = new SearchEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_event, parent, false));
                return hotelViewHolder;
            case 3:
                if (i == 0) {
                    hotelViewHolder = new SearchExpenHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_search_home, parent, false));
                    return hotelViewHolder;
                }
                hotelViewHolder = new SearchExpenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_expen, parent, false));
                return hotelViewHolder;
            default:
                if (i == 0) {
                    hotelViewHolder = new SearchHomeHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_search_home, parent, false));
                    return hotelViewHolder;
                }
                hotelViewHolder = new SearchHomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_home, parent, false));
                return hotelViewHolder;
        }
    }

    /**
     * A row is a header when its item is the mode's header subclass. The test uses instanceof, so
     * a null item counts as content; i must be a valid index.
     */
    public final boolean isHeader(int i) {
        List list = this.items;
        switch (this.mode) {
            case 2:
                return list.get(i) instanceof PopularEventItem;
            case 3:
                return list.get(i) instanceof PopularExpenseItem;
            // Every mode other than 2 and 3 tests for SearchHomeItem, though getItemViewType calls
            // this only in modes 2 to 4.
            default:
                return list.get(i) instanceof SearchHomeItem;
        }
    }
}
