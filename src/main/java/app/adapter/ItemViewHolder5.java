package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PriceRangeFilter;

/**
 * The item view is the binding's hotelScreen, cast to ConstraintLayout.
 */
public final class ItemViewHolder5 extends androidx.recyclerview.widget.l1_2 {

    public final PriceRangeFilter binding;

    public ItemViewHolder5(PriceRangeFilter binding) {
        super((ConstraintLayout) binding.hotelScreen);
        this.binding = binding;
    }
}
