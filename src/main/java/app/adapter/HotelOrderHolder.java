package app.adapter;

import app.layout.FollowingItemBinding;

/**
 * Holds the binding of one ordered-hotel-ticket row; keeps no adapter reference.
 */
public final class HotelOrderHolder extends androidx.recyclerview.widget.l1_2 {
    public final FollowingItemBinding binding;

    public HotelOrderHolder(FollowingItemBinding followingItemBinding) {
        super(followingItemBinding.getRoot());
        this.binding = followingItemBinding;
    }
}
