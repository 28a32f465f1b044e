/*
 * Row holder for EventAdapter: it passes the binding's cardView, not its root, as the item view,
 * and keeps the binding and the owning adapter. viewType is the constant 0.
 */
package app.adapter;

import app.binding.ItemPopularEventBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SecondaryItemHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemPopularEventBinding binding;
    public final EventAdapter owner;

    public SecondaryItemHolder(EventAdapter owner, ItemPopularEventBinding binding) {
        super(binding.cardView);
        this.owner = owner;
        this.binding = binding;
    }
}
