/*
 * Holds one inflated order-detail row binding for a RecyclerView, using the binding's root as the
 * item view and keeping a reference to the adapter that created it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomHotelOrderDetailBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {

    public final ItemRoomHotelOrderDetailBinding binding;
    public final RoomOrderDetailAdapter owner;
	public static final int DEFAULT_VALUE = 0;

    public BindingHolder(RoomOrderDetailAdapter paramRoomOrderAdapter, ItemRoomHotelOrderDetailBinding binding) {
        super(binding.getRoot());
        this.owner = paramRoomOrderAdapter;
        this.binding = binding;
    }
}
