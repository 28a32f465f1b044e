/*
 * Row holder for CategoryFilterAdapter that keeps the adapter and the checkbox binding, and uses
 * the binding's root as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.FilterCheckboxBinding;

public final class CategoryFilterViewHolder extends RecyclerView.ViewHolder {

    public final CategoryFilterAdapter owner;
    public final FilterCheckboxBinding binding;

    public CategoryFilterViewHolder(CategoryFilterAdapter owner, FilterCheckboxBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    /**
     * Set once in the static initializer and stays 0.
     */
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }
}
