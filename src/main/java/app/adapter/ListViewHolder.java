/*
 * Holds one row's ItemPopularEventBinding and the HomeContentAdapter that created it, and passes
 * the binding's root view to RecyclerView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPopularEventBinding;

public final class ListViewHolder
        extends RecyclerView.ViewHolder {
    // --- Fields ---
    public final HomeContentAdapter adapter;
    public final ItemPopularEventBinding binding;

    // --- Constructor ---
    public ListViewHolder(HomeContentAdapter adapter, ItemPopularEventBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
