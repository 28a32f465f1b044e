/*
 * Row holder for the category filter list: it keeps the row binding and its FilterAdapter so a
 * click listener can update both.
 */
package app.adapter;

import app.binding.FilterItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryCheckboxViewHolder extends RecyclerView.ViewHolder {

    public final FilterAdapter adapter;

    public final FilterItemBinding binding;

    public CategoryCheckboxViewHolder(FilterAdapter adapter, FilterItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
