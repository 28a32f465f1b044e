/*
 * Drives three list styles from one adapter, fixed by which constructor is used. The first is a
 * capped list of hotel facilities with an icon and name. The second is a preview of at most three
 * photos, whose third tile shows how many more exist. The third is a list of visit types where one
 * position can be highlighted. Every method switches on mode, so the items must be ModelFacility,
 * ModelPhotos or ModelVisitType objects to match. Holders are built by inflating a layout and
 * checking that each required child view exists.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HotelFacilityItemBinding;
import app.binding.PriceRangeFilter;
import app.binding.RatingItemBinding;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFacility;
import id.obtalor.android.app.model.ModelPhotos;
import id.obtalor.android.app.model.ModelVisitType;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class MultiItemAdapter2 extends RecyclerView.Adapter {
    // 0: hotel facilities, 1: short photo gallery, 2: visit types
    public final int mode;
    /**
     * Used for Glide loads, the drawables in mode 2 and the mode 0 bottom sheet.
     */
    public final Context context;
    public final List items;
    // Mode 0: item limit, mode 1: total photo count, mode 2: selected position (-1 for none)
    public int count;
    /**
     * Holds the binding of the most recently created row. Each onCreateViewHolder call overwrites
     * it, so it is not tied to any one row.
     */
    public Object itemBinding;
    /**
     * Mode 2 stores the TextView here and mode 1 the SelectionCallback. Mode 0 replaces it with a
     * new BottomSheetDialog each time a row is created.
     */
    public Object binding;

    /**
     * Mode 2 constructor. With count at -1, every row binds with the plain background until a
     * position is stored in count.
     */
    public MultiItemAdapter2(Context context, ArrayList arrayList, TextView textView) {
        this.mode = 2;
        this.count = -1;
        this.context = context;
        this.items = arrayList;
        this.binding = textView;
    }

    @Override 
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 caps at count when count is positive. With 10 items, count 4 shows 4
                // rows; with 2 items, count 4 shows 2; count 0, the mode 0 constructor's default,
                // shows all 10.
                return this.count > 0 ? this.items.size() < this.count ? this.items.size() : this.count : this.items.size();
            case 1:
                // Mode 1 shows at most three tiles: 5 photos give 3, and 2 photos give 2.
                return this.items.size() < 3 ? this.items.size() : 3;
            default:
                return this.items.size();
        }
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.mode) {
            case 0:
                View inflate0 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_facility_hotel_main, recyclerView, false);
                // The id variable is moved on before each lookup, so if a lookup returns null the
                // exception below names the first missing view.
                int i1 = R.id.cardView7;
                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.i(i1, inflate0);
                if (constraintLayout != null) {
                    i1 = R.id.iv_logo;
                    ImageView imageView0 = (ImageView) com.bumptech.glide.c_2.i(i1, inflate0);
                    if (imageView0 != null) {
                        i1 = R.id.tv_name;
                        TextView textView0 = (TextView) com.bumptech.glide.c_2.i(i1, inflate0);
                        if (textView0 != null) {
                            this.itemBinding = new HotelFacilityItemBinding((LinearLayout) inflate0, constraintLayout, imageView0, textView0, 1);
                            this.binding = new BottomSheetDialog(this.context);
                            return new HotelFacilityViewHolder(this, (HotelFacilityItemBinding) this.itemBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate0.getResources().getResourceName(i1)));
            case 1:
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_gallery_short, recyclerView, false);
                int i2 = R.id.iv_gallery;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(i2, inflate);
                if (imageView != null) {
                    i2 = R.id.lay_more;
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                    if (linearLayout != null) {
                        i2 = R.id.tv_more;
                        TextView textView = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                        if (textView != null) {
                            this.itemBinding = new RatingItemBinding((CardView) inflate, imageView, linearLayout, textView, 19);
                            // The cast holds because the mode 1 constructor stored a
                            // SelectionCallback in binding.
                            return new GalleryPreviewViewHolder(this, (RatingItemBinding) this.itemBinding, (SelectionCallback) this.binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_visit_type, recyclerView, false);
                int i3 = R.id.lay_bg;
                LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(i3, inflate2);
                if (linearLayout2 != null) {
                    i3 = R.id.tv_title;
                    TextView textView2 = (TextView) com.bumptech.glide.c_2.i(i3, inflate2);
                    if (textView2 != null) {
                        this.itemBinding = new PriceRangeFilter((LinearLayout) inflate2, linearLayout2, textView2);
                        return new LinearItemHolder(this, (PriceRangeFilter) this.itemBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        }
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // One disk cache policy shared by both image modes.
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        int mode = this.mode;
        final List list = this.items;
        switch (mode) {
            case 0:
                HotelFacilityViewHolder contentViewHolder2 = (HotelFacilityViewHolder) viewHolder;
                ModelFacility modelFacility = (ModelFacility) list.get(i);
                // Facility icons use a colour placeholder and error image. They skip the memory
                // cache, so each bind loads through the disk cache or the network, and they are
                // not transformed.
                Glide.with(contentViewHolder2.adapter.context).load(modelFacility.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform()).into(contentViewHolder2.binding.imageView);
                contentViewHolder2.binding.nameText.setText(modelFacility.getName());
                return;
            case 1:
                GalleryPreviewViewHolder cardCategoryHolder = (GalleryPreviewViewHolder) viewHolder;
                ModelPhotos modelPhotos = (ModelPhotos) list.get(i);
                RequestBuilder requestBuilder = Glide.with(cardCategoryHolder.adapter.context).load(modelPhotos.getImg());
                // Photos keep the memory cache, load at immediate priority, do not animate and are
                // encoded as PNG.
                BaseRequestOptions requestOptions = RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(com.bumptech.glide.Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside();
                RatingItemBinding ratingItemBinding = cardCategoryHolder.binding;
                // Asks for an image sized to the ImageView's current width and height.
                requestBuilder.apply(requestOptions.override(((ImageView) ratingItemBinding.imageView).getWidth(), ((ImageView) ratingItemBinding.imageView).getHeight())).into((ImageView) ratingItemBinding.imageView);
                // Position 2 is the last of the three tiles, so it carries the overflow label;
                // with count 8 total photos it reads +5. The other tiles hide the label, which
                // resets recycled holders.
                if (cardCategoryHolder.getAdapterPosition() == 2) {
                    ratingItemBinding.moreLayout.setVisibility(View.VISIBLE);
                    ratingItemBinding.moreText.setText("+" + (cardCategoryHolder.adapter.count - 3));
                } else {
                    ratingItemBinding.moreLayout.setVisibility(View.GONE);
                }
                // The holder itself handles taps on the overflow area. It is set on every tile but
                // only visible on the third.
                ratingItemBinding.moreLayout.setOnClickListener(cardCategoryHolder);
                return;
            default:
                LinearItemHolder linearItemHolder = (LinearItemHolder) viewHolder;
                ModelVisitType modelVisitType = (ModelVisitType) list.get(i);
                MultiItemAdapter2 multiItemAdapter2 = linearItemHolder.adapter;
                // count is the highlighted position. At -1 every row is plain. The row whose
                // adapter position equals count gets the selected background; with count 1, only
                // row 1 is highlighted. Every other row is reset to plain so recycled views lose
                // an old highlight.
                if (multiItemAdapter2.count == -1) {
                    PriceRangeFilter priceRangeFilter = linearItemHolder.priceRangeFilter;
                    LinearLayout linearLayout = (LinearLayout) priceRangeFilter.maxPriceLabel;
                    Context context = multiItemAdapter2.context;
                    linearLayout.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.form_background));
                } else if (multiItemAdapter2.count == linearItemHolder.getAdapterPosition()) {
                    PriceRangeFilter priceRangeFilter2 = linearItemHolder.priceRangeFilter;
                    LinearLayout linearLayout2 = (LinearLayout) priceRangeFilter2.maxPriceLabel;
                    Context context2 = multiItemAdapter2.context;
                    linearLayout2.setBackground(ContextCompat.getDrawable(context2.getApplicationContext(), R.drawable.button_category_background));
                } else {
                    PriceRangeFilter priceRangeFilter3 = linearItemHolder.priceRangeFilter;
                    LinearLayout linearLayout3 = (LinearLayout) priceRangeFilter3.maxPriceLabel;
                    Context context3 = multiItemAdapter2.context;
                    linearLayout3.setBackground(ContextCompat.getDrawable(context3.getApplicationContext(), R.drawable.form_background));
                }
                ((TextView) linearItemHolder.priceRangeFilter.minPriceLabel).setText(modelVisitType.getTitle());
                // Each bind attaches a new MultiClickListener with the holder, the value 3 and
                // this row's visit type. It replaces the listener left from the holder's previous
                // item.
                MultiClickListener itemClickListener = new MultiClickListener(linearItemHolder, 3, modelVisitType);
                linearItemHolder.itemView.setOnClickListener(itemClickListener);
                return;
        }
    }

    /**
     * Mode 1 constructor. i is the total photo count shown in the +N label, separate from the size
     * of items.
     */
    public MultiItemAdapter2(Context context, ArrayList arrayList, int i, SelectionCallback selectionCallback) {
        this.mode = 1;
        this.context = context;
        this.items = arrayList;
        this.count = i;
        this.binding = selectionCallback;
    }

    /**
     * Mode 0 constructor. With count at 0 there is no cap, so every facility shows until count is
     * set above zero.
     */
    public MultiItemAdapter2(Context context, ArrayList arrayList) {
        this.mode = 0;
        this.context = context;
        this.items = arrayList;
        this.count = 0;
    }
}
