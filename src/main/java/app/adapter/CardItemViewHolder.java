/*
 * RecyclerView row holder for a RoomOrderDetailAdapter. The binding's cardView, not a root view,
 * becomes the item view, and both the adapter and the binding stay reachable from the holder.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomHotelOrderDetailManageBinding;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public final RoomOrderDetailAdapter adapter;
    public final ItemRoomHotelOrderDetailManageBinding binding;

    public CardItemViewHolder(RoomOrderDetailAdapter adapter, ItemRoomHotelOrderDetailManageBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
