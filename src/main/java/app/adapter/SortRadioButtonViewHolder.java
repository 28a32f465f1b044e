package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SortItemBinding;

/**
 * Holds one SortItemBinding row for FilterSortAdapter; the binding's rootLayout becomes the item
 * view.
 */
public final class SortRadioButtonViewHolder extends RecyclerView.ViewHolder {
    public final SortItemBinding binding;
    public final FilterSortAdapter adapter;

    public SortRadioButtonViewHolder(FilterSortAdapter adapter, SortItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
