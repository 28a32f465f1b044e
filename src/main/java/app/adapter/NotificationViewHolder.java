/*
 * Row holder that wraps a PriceItemBinding and uses its root as the item view; TYPE_DEFAULT names
 * view type 0.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PriceItemBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final PriceItemBinding binding;

    public NotificationViewHolder(PriceItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
