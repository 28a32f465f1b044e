/*
 * Row holder for FilterAdapter built on a FollowingItemBinding. The binding's root is the item
 * view, and the adapter reference lets row code reach shared adapter state.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FollowingItemBinding;

public final class InnerViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    public final FollowingItemBinding binding;
    public final FilterAdapter parent;

    public InnerViewHolder(FilterAdapter filterAdapter, FollowingItemBinding followingItemBinding) {
        super(followingItemBinding.getRoot());
        this.binding = followingItemBinding;
        this.parent = filterAdapter;
    }
}
