/*
 * Holds one hotel order row for RoomOrderAdapter mode 0, keeping the FollowingItemBinding whose
 * root is the item view.
 */
package app.adapter;

import app.binding.FollowingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class HotelOrderHolder extends RecyclerView.ViewHolder {
    public final FollowingItemBinding binding;

    public HotelOrderHolder(FollowingItemBinding followingItemBinding) {
        super(followingItemBinding.getRoot());
        this.binding = followingItemBinding;
    }
}
