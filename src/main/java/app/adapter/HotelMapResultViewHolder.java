package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrderItemBinding;

/**
 * Row holder for HotelResultAdapter that wraps an OrderItemBinding. The binding root is the item view.
 */
public final class HotelMapResultViewHolder extends RecyclerView.ViewHolder {
   public final OrderItemBinding  binding;
public static final int DEFAULT_TYPE = 0;
   public final HotelResultAdapter adapter;

   public HotelMapResultViewHolder(HotelResultAdapter adapter, OrderItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
