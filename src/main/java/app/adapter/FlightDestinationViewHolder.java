package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInfoBinding;

/**
 * Holder for a flight destination row of MultiItemAdapter: the item info binding (rootLayout is the
 * item view) and the adapter, which the row's click reads.
 */
public final class FlightDestinationViewHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter adapter;
    public final ItemInfoBinding binding;

    public FlightDestinationViewHolder(MultiItemAdapter adapter, ItemInfoBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
