package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrderItemBinding;

/**
 * Holds an OrderItemBinding for mode 0 of HotelAdapter2, with a reference back to that adapter.
 */
public final class HotelViewHolder2 extends RecyclerView.ViewHolder {
    public final HotelAdapter2 hotelAdapter;
    public final OrderItemBinding binding;

    public HotelViewHolder2(HotelAdapter2 hotelAdapter, OrderItemBinding binding) {
        super(binding.getRoot());
        this.hotelAdapter = hotelAdapter;
        this.binding = binding;
    }
}
