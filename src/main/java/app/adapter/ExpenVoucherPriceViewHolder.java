/*
 * Wraps a TenViewBinding as a RecyclerView row, using the binding's root as the item view and
 * keeping the binding for bind code.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TenViewBinding;

public final class ExpenVoucherPriceViewHolder extends RecyclerView.ViewHolder {
    public final TenViewBinding binding;

    public ExpenVoucherPriceViewHolder(TenViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
