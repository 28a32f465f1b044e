/*
 * Row holder for EventAdapter that wraps an ItemPopularEventBinding, uses its root as the item
 * view and gives TYPE_DEFAULT as view type 0.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPopularEventBinding;

public final class PopularEventCardViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;

    public final EventAdapter adapter;
    public final ItemPopularEventBinding binding;

    public PopularEventCardViewHolder(EventAdapter adapter, ItemPopularEventBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
