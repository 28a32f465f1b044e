package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomHotelOrderDetailBinding;

/**
 * Row holder for MultiViewAdapter2 that wraps an ItemRoomHotelOrderDetailBinding. The binding root
 * is the item view.
 */
public final class ImageHolder extends RecyclerView.ViewHolder {
public static final int DEFAULT_TYPE = 0;
   public final ItemRoomHotelOrderDetailBinding binding;
public final MultiViewAdapter2 adapter;

   public ImageHolder(MultiViewAdapter2 adapter, ItemRoomHotelOrderDetailBinding binding) {
      super((binding.getRoot()));
      this.adapter = adapter;
      this.binding = binding;
   }
}
