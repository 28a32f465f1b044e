/*
 * Row holder that keeps its FollowingAdapter and FollowingItemBinding, and hands the binding's
 * root view to RecyclerView as the row view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FollowingItemBinding;

public class FollowingViewHolder extends RecyclerView.ViewHolder {

    public final FollowingAdapter adapter;
    public final FollowingItemBinding binding;

    public FollowingViewHolder(FollowingAdapter adapter, FollowingItemBinding binding) {
        super(binding.getRoot());

        this.adapter = adapter;
        this.binding = binding;
    }
}
