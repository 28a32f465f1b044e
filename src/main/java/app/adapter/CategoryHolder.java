/*
 * Holds one row view for CategoryAdapter and keeps the row's binding and its owning adapter, so
 * bind code can reach both.
 */
package app.adapter;

import app.binding.FilterItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final FilterItemBinding binding;
    public static final int viewType;
    public final CategoryAdapter adapter;

    static {
        // A fixed view-type tag of 0.
        viewType = 0;
    }

    public CategoryHolder(CategoryAdapter categoryAdapter, FilterItemBinding filterItemBinding) {
        super(filterItemBinding.rootLayout);
        this.adapter = categoryAdapter;
        this.binding = filterItemBinding;
    }
}
