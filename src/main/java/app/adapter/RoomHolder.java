package app.adapter;

import app.layout.FollowingItemBinding;

/**
 * Row holder for HomeContentAdapter. viewType is always 0, one row type only.
 */
public final class RoomHolder extends androidx.recyclerview.widget.l1_2 {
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
