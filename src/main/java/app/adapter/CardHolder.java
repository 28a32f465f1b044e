/*
 * Wraps a listing card binding as a RecyclerView row. It casts the binding's root to CardView
 * before the ViewHolder constructor receives it, and keeps the owning adapter.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListingCardBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final ListingCardBinding binding;
    public final HomeContentAdapter adapter;

    public CardHolder(HomeContentAdapter adapter, ListingCardBinding binding) {
        // rootOf is static so it can run inside the super call, before any instance field is set.
        super(rootOf(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    // Every binding variant has a CardView as its root.
    private static CardView rootOf(ListingCardBinding binding) {
        // The variant 2 case and the default return the same cast, so a root that is not a
        // CardView throws ClassCastException here.
        switch (binding.variant) {
            case 2:
                return (CardView) binding.root;
            default:
                return (CardView) binding.root;
        }
    }
}
