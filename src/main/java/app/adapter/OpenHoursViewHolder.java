/*
 * Row holder for MultiItemAdapter that holds an ItemSummaryBinding, whose root becomes the item
 * view, plus a reference back to the adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;

public final class OpenHoursViewHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter adapter;
    public final ItemSummaryBinding binding;

    public OpenHoursViewHolder(MultiItemAdapter adapter, ItemSummaryBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
