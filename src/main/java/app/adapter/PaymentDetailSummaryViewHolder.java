/*
 * Row holder that keeps an f_2 binding and uses the view returned by its e() as the row root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentDetailSummaryViewHolder extends RecyclerView.ViewHolder {

    public final app.binding.f_2 fragment;

    public PaymentDetailSummaryViewHolder(app.binding.f_2 fragment) {
        super(fragment.e());
        this.fragment = fragment;
    }
}
