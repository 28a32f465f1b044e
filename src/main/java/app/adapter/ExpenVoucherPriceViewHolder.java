package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandBinding;

public final class ExpenVoucherPriceViewHolder extends RecyclerView.ViewHolder {
    public final ExpandBinding binding;

    public ExpenVoucherPriceViewHolder(ExpandBinding binding) {
        // itemView is the binding's root, and the binding is kept for binding.
        super(binding.getRoot());
        this.binding = binding;
    }
}
