package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PriceItemBinding;

public final class BindingViewHolder5 extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final PriceItemBinding binding;

    /**
     * Wraps a PriceItemBinding, and the binding's root becomes the item view.
     */
    public BindingViewHolder5(PriceItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
