package app.adapter;

import app.binding.FollowingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for RecordAdapter; the row root is the binding's root view.
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public final FollowingItemBinding binding;

    public final RecordAdapter adapter;

    public RecordViewHolder(RecordAdapter adapter, FollowingItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
