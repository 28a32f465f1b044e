package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomHotelOrderDetailBinding;

/**
 * Row holder for CertificateAdapter that wraps an ItemRoomHotelOrderDetailBinding. The binding root
 * is the item view.
 */
public final class ImageHolder extends RecyclerView.ViewHolder {
public static final int DEFAULT_TYPE = 0;
   public final ItemRoomHotelOrderDetailBinding binding;
public final CertificateAdapter adapter;

   public ImageHolder(CertificateAdapter adapter, ItemRoomHotelOrderDetailBinding binding) {
      super((binding.getRoot()));
      this.adapter = adapter;
      this.binding = binding;
   }
}
