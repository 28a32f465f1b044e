package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.row.RowBinding;

/**
 * Holds a RowBinding so the adapter can reach the row's child views through it.
 */
public final class HostViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding owner;

    /**
     * The binding's root becomes the itemView that RecyclerView attaches and recycles.
     */
    public HostViewHolder(RowBinding binding) {
        super(binding.getRoot());
        this.owner = binding;
    }
}
