package app.adapter;

import app.viewbinding.FilterCheckboxBinding;

/**
 * Row holder that keeps the checkbox binding and the owning HomeContentAdapter for use while
 * binding.
 */
public final class ItemViewHolder extends androidx.recyclerview.widget.l1_2 {
    public final FilterCheckboxBinding binding;
    public final HomeContentAdapter adapter;

    public ItemViewHolder(HomeContentAdapter homeContentAdapter, FilterCheckboxBinding filterCheckboxBinding) {
        super(filterCheckboxBinding.getRoot());
        this.adapter = homeContentAdapter;
        this.binding = filterCheckboxBinding;
    }
}
