package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandBinding;

public final class BindingViewHolder4 extends RecyclerView.ViewHolder {
    public final ExpandBinding binding;

    public BindingViewHolder4(ExpandBinding binding) {
        // itemView is the binding's root, and the binding is kept for binding.
        super(binding.getRoot());
        this.binding = binding;
    }
}
