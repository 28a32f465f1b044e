package app.adapter;

import app.common.FollowingItemBinding;

/**
 * Row holder for HomeContentAdapter; the row root is the binding's root view.
 */
public final class SectionViewHolder extends androidx.recyclerview.widget.l1_2 {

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
