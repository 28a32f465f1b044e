package app.adapter;

import androidx.recyclerview.widget.l1_2;

import app.binding.PriceItemBinding;

public final class BindingViewHolder5 extends l1_2 {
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
