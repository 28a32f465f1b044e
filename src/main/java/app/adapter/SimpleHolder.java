/*
 * Holds one row for TitleSortAdapter. It keeps the FilterItemBinding, whose root is the item view,
 * and the adapter; viewType is a fixed tag of 0.
 */
package app.adapter;

import app.binding.FilterItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleHolder extends RecyclerView.ViewHolder {
    public final FilterItemBinding binding;
    public static final int viewType;
    public final TitleSortAdapter adapter;

    static {
        viewType = 0;
    }

    public SimpleHolder(TitleSortAdapter titleSortAdapter, FilterItemBinding filterItemBinding) {
        super(filterItemBinding.getRoot());
        this.adapter = titleSortAdapter;
        this.binding = filterItemBinding;
    }
}
