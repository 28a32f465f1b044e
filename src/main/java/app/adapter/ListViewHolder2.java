package app.adapter;

import app.common.FollowingItemBinding;

/**
 * Row holder for MultiViewAdapter2; the row root is the binding's root view.
 */
public final class ListViewHolder2 extends androidx.recyclerview.widget.l1_2 {

    public static final int VIEW_TYPE;

    public final FollowingItemBinding binding;

    public final MultiViewAdapter2 adapter;

    static {
        VIEW_TYPE = 0;
    }

    public ListViewHolder2(MultiViewAdapter2 adapter, FollowingItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
