package app.adapter;

import app.common.FollowingItemBinding;

/**
 * Row holder for RecordAdapter; the row root is the binding's root view.
 */
public final class RecordViewHolder extends androidx.recyclerview.widget.l1_2 {

    public final FollowingItemBinding binding;

    public final RecordAdapter adapter;

    public RecordViewHolder(RecordAdapter adapter, FollowingItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
