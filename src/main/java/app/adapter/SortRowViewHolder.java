/*
 * View holder for FilterSortAdapter's non-zero variant, wrapping a SortItemBinding whose
 * rootLayout becomes the item view, with adapter kept.
 */
package app.adapter;

import app.binding.SortItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SortRowViewHolder extends RecyclerView.ViewHolder {
    public static final int FLAG = 0;
    public final FilterSortAdapter owner;
    public final SortItemBinding binding;

    public SortRowViewHolder(FilterSortAdapter adapter, SortItemBinding b) {
        super(b.rootLayout);
        this.owner = adapter;
        this.binding = b;
    }
}
