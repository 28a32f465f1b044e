/*
 * Holds one row for HomeContentAdapter. It wraps a FilterCheckboxBinding whose root becomes the
 * item view and keeps the adapter so bind code can reach it.
 */
package app.adapter;

import app.binding.FilterCheckboxBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final FilterCheckboxBinding binding;
    public final HomeContentAdapter adapter;

    public ItemViewHolder(HomeContentAdapter homeContentAdapter, FilterCheckboxBinding filterCheckboxBinding) {
        super(filterCheckboxBinding.getRoot());
        this.adapter = homeContentAdapter;
        this.binding = filterCheckboxBinding;
    }
}
