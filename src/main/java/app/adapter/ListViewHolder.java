package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPopularEventBinding;

/**
 * Holder that keeps its adapter and binding for use when rows are bound.
 */
public final class ListViewHolder
        extends RecyclerView.ViewHolder {
    // --- Fields ---
    public final LoginRequest adapter;
    public final ItemPopularEventBinding binding;

    // --- Constructor ---
    public ListViewHolder(LoginRequest adapter, ItemPopularEventBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
