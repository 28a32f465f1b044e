package app.adapter;

import app.binding.FollowingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for RoomOrderAdapter; the row root is the binding's root view.
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public final FollowingItemBinding binding;

    public final RoomOrderAdapter adapter;

    public RecordViewHolder(RoomOrderAdapter adapter, FollowingItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
