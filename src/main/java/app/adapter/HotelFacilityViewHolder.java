/*
 * Row holder for a hotel facility item. It keeps the binding and the owning MultiItemAdapter2, and
 * uses the binding's rootLayout as the row view.
 */
package app.adapter;

import app.binding.HotelFacilityItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class HotelFacilityViewHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter2 adapter;
    public final HotelFacilityItemBinding binding;

    public HotelFacilityViewHolder(MultiItemAdapter2 adapter, HotelFacilityItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
