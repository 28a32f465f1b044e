/*
 * Row holder rooted at an ItemRoomHotelOrderDetailBinding's root view; it keeps that binding and
 * its HomeContentAdapter so row code can reach the views and the adapter.
 */
package app.adapter;

import app.binding.ItemRoomHotelOrderDetailBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {

    public final HomeContentAdapter adapter;
    public final ItemRoomHotelOrderDetailBinding binding;

    public ViewBindingHolder(HomeContentAdapter adapter, ItemRoomHotelOrderDetailBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
