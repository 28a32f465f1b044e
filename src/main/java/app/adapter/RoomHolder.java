/*
 * Holds one row for HomeContentAdapter built on a FollowingItemBinding. It keeps the binding and
 * the adapter for bind code, and viewType is a fixed tag of 0.
 */
package app.adapter;

import app.binding.FollowingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RoomHolder extends RecyclerView.ViewHolder {
    public final FollowingItemBinding binding;
    public static final int viewType;
    public final HomeContentAdapter adapter;

    static {
        viewType = 0;
    }

    public RoomHolder(HomeContentAdapter homeContentAdapter, FollowingItemBinding followingItemBinding) {
        super(followingItemBinding.getRoot());
        this.adapter = homeContentAdapter;
        this.binding = followingItemBinding;
    }
}
