package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HotelFacilityItemBinding;

public final class DataViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final MultiViewAdapter2 adapter;
    public final HotelFacilityItemBinding item;

    public DataViewHolder(MultiViewAdapter2 adapter, HotelFacilityItemBinding binding) {
        // itemView is cardLayout, so RecyclerView attaches and recycles that view.
        super(binding.cardLayout);
        this.adapter = adapter;
        this.item = binding;
    }
}
