package app.adapter;

import id.obtalor.android.app.binding.ItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MultiItemAdapter; its item view is the binding's titleLayout.
 */
public final class SortViewHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter owner;
    public final ItemBinding binding;

    public SortViewHolder(MultiItemAdapter adapter, ItemBinding b) {
        super(b.titleLayout);
        this.owner = adapter;
        this.binding = b;
    }
}
