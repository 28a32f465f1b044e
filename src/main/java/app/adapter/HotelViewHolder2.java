package app.adapter;

import androidx.recyclerview.widget.l1_2;

import itembinding.OrderItemBinding;

/**
 * Holds an OrderItemBinding for mode 0 of HotelAdapter2, with a reference back to that adapter.
 */
public final class HotelViewHolder2 extends l1_2 {
    public final HotelAdapter2 hotelAdapter;
    public final OrderItemBinding binding;

    public HotelViewHolder2(HotelAdapter2 hotelAdapter, OrderItemBinding binding) {
        super(binding.getRoot());
        this.hotelAdapter = hotelAdapter;
        this.binding = binding;
    }
}
