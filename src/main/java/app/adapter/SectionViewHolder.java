/*
 * Row holder for HomeContentAdapter, rooted at the FollowingItemBinding's root view, that keeps
 * the owner adapter and the binding for binding code. VIEW_TYPE is the constant 0.
 */
package app.adapter;

import app.binding.FollowingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final FollowingItemBinding binding;

    public final HomeContentAdapter owner;

    static {
        VIEW_TYPE = 0;
    }

    public SectionViewHolder(HomeContentAdapter owner, FollowingItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
