/*
 * Row holder whose item view is the binding's hotelScreen field cast to ConstraintLayout, so that
 * view must be a ConstraintLayout or construction throws ClassCastException.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PriceRangeFilter;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentDetailViewHolder extends RecyclerView.ViewHolder {

    public final PriceRangeFilter binding;

    public PaymentDetailViewHolder(PriceRangeFilter binding) {
        super((ConstraintLayout) binding.hotelScreen);
        this.binding = binding;
    }
}
