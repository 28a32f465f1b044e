package app.adapter;

import app.binding.ItemQuestionBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MultiItemAdapter; its item view is the binding's titleLayout.
 */
public final class SortViewHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter owner;
    public final ItemQuestionBinding binding;

    public SortViewHolder(MultiItemAdapter adapter, ItemQuestionBinding b) {
        super(b.titleLayout);
        this.owner = adapter;
        this.binding = b;
    }
}
