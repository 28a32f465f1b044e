package app.adapter;

import app.binding.HotelFacilityItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter and the facility item binding. The item view is binding.rootLayout.
 */
public final class ContentViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiItemAdapter2 adapter;
    public final HotelFacilityItemBinding binding;

    public ContentViewHolder2(MultiItemAdapter2 adapter, HotelFacilityItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
