package app.adapter;

import app.binding.HotelFacilityItemBinding;

/**
 * Holds the owning adapter and the facility item binding. The item view is binding.rootLayout.
 */
public final class ContentViewHolder2 extends androidx.recyclerview.widget.l1_2 {
    public final MultiItemAdapter2 adapter;
    public final HotelFacilityItemBinding binding;

    public ContentViewHolder2(MultiItemAdapter2 adapter, HotelFacilityItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
