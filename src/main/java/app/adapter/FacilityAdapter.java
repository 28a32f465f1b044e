/*
 * Binds facility entries into rows that show an image and a name, loading the image with Glide
 * through CommonUtils.applyCircleCrop. The adapter-wide viewType set at construction drives both
 * holder creation and binding, rather than RecyclerView's per-position type. onBindViewHolder
 * therefore casts to the holder class that onCreateViewHolder built for that same viewType.
 * getItemCount clips the list length to limit.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HotelFacilityItemBinding;
import app.callbacks.CommonUtils;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFacility;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

/**
 * Lists facilities with an icon and a name. viewType picks the holder for every row: 0 gives
 * ExpenFacilityViewHolder and anything else gives FacilityViewHolder. limit caps how many rows appear.
 */
public final class FacilityAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by each newly inflated row, so it refers only to the binding of the most
     * recently created holder.
     */
    public HotelFacilityItemBinding binding;
    public final int viewType;
    public final Context context;
    /**
     * Elements are cast to ModelFacility when bound; any other element type fails with
     * ClassCastException.
     */
    public final List facilities;
    /**
     * A value of zero or below turns the cap off.
     */
    public final int limit;

    public FacilityAdapter(Context context, ArrayList arrayList, int limit, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.facilities = arrayList;
        this.limit = limit;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (this.viewType) {
            case 0:
                // Both branches inflate the same binding type; only the holder class differs.
                this.binding = HotelFacilityItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                new BottomSheetDialog(this.context);
                return new ExpenFacilityViewHolder(this, this.binding);
            default:
                this.binding = HotelFacilityItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                new BottomSheetDialog(this.context);
                return new FacilityViewHolder(this, this.binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shared by both branches, so every row's image request uses the ALL disk cache strategy.
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        switch (this.viewType) {
            case 0:
                ExpenFacilityViewHolder resultViewHolder = (ExpenFacilityViewHolder) holder;
                ModelFacility modelFacility = (ModelFacility) this.facilities.get(position);
                // The image is served from disk cache but never from the memory cache. The outline
                // colour shows while it loads and if it fails.
                CommonUtils.applyCircleCrop(Glide.with(resultViewHolder.adapter.context).load(modelFacility.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(resultViewHolder.binding.imageView);
                // Only viewType 0 tints the icon orange1; the default branch leaves the loaded
                // image colours as they are.
                resultViewHolder.binding.imageView.setColorFilter(ContextCompat.getColor(resultViewHolder.adapter.context, R.color.orange1));
                resultViewHolder.binding.nameText.setText(modelFacility.getName());
                return;
            default:
                FacilityViewHolder partnerHolder = (FacilityViewHolder) holder;
                ModelFacility modelFacility2 = (ModelFacility) this.facilities.get(position);
                CommonUtils.applyCircleCrop(Glide.with(partnerHolder.adapter.context).load(modelFacility2.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(partnerHolder.item.imageView);
                partnerHolder.item.nameText.setText(modelFacility2.getName());
                return;
        }
    }

    @Override
    public final int getItemCount() {
        int type = this.viewType;
        int max = this.limit;
        List list = this.facilities;
        switch (type) {
            case 0:
                // For example, 8 facilities with limit 5 give 5 rows, 3 facilities with limit 5
                // give 3 rows, and limit 0 shows all 8.
                if (max <= 0) {
                    return list.size();
                }
                return list.size() < max ? list.size() : max;
            default:
                if (max <= 0) {
                    return list.size();
                }
                return list.size() < max ? list.size() : max;
        }
    }
}
