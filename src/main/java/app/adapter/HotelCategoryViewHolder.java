/*
 * Lets CategoryAdapter bind a FilterItemBinding row while keeping a reference back to the adapter
 * that created it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterItemBinding;

/**
 * Holds a CategoryAdapter row, with binding.rootLayout as its item view.
 */
public class HotelCategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Matches the view type 0 that RecyclerView uses when getItemViewType is not overridden.
     */
    public static final int VIEW_TYPE = 0;

    public final CategoryAdapter adapter;
    public final FilterItemBinding binding;

    public HotelCategoryViewHolder(CategoryAdapter adapter, FilterItemBinding binding) {
        super(binding.rootLayout);

        this.adapter = adapter;
        this.binding = binding;
    }
}
