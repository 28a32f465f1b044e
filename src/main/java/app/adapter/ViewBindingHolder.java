package app.adapter;

import app.tasks.ItemRoomHotelOrderDetailBinding;

/**
 * Row holder for the hotel room order detail binding, keeping the adapter and binding.
 */
public final class ViewBindingHolder extends androidx.recyclerview.widget.l1_2 {

    public final HomeContentAdapter adapter;
    public final ItemRoomHotelOrderDetailBinding binding;

    public ViewBindingHolder(HomeContentAdapter adapter, ItemRoomHotelOrderDetailBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
