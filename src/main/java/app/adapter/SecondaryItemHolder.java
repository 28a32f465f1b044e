package app.adapter;

import app.binding.ItemPopularEventBinding;

/**
 * The card view, not the binding root, is passed as this holder's item view.
 */
public final class SecondaryItemHolder extends androidx.recyclerview.widget.l1_2 {
    public static final int viewType = 0;
    public final ItemPopularEventBinding binding;
    public final EventAdapter owner;

    public SecondaryItemHolder(EventAdapter owner, ItemPopularEventBinding binding) {
        super(binding.cardView);
        this.owner = owner;
        this.binding = binding;
    }
}
