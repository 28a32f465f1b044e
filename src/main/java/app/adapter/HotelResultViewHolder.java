package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrderItemBinding;

/**
 * Holds an OrderItemBinding for mode 0 of HotelResultAdapter, with a reference back to that adapter.
 */
public final class HotelResultViewHolder extends RecyclerView.ViewHolder {
    public final HotelResultAdapter hotelAdapter;
    public final OrderItemBinding binding;

    public HotelResultViewHolder(HotelResultAdapter hotelAdapter, OrderItemBinding binding) {
        super(binding.getRoot());
        this.hotelAdapter = hotelAdapter;
        this.binding = binding;
    }
}
