package app.adapter;

import app.binding.FilterItemBinding;

/**
 * Row holder for TitleSortAdapter. viewType is always 0, one row type only.
 */
public final class SimpleHolder extends androidx.recyclerview.widget.l1_2 {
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
