/*
 * Holds one list row built from a following-item binding, keeping both the binding and the owning
 * MultiItemAdapter3 reachable from the row.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterHolder extends RecyclerView.ViewHolder {
    public final app.binding.FollowingItemBinding binding;
    public final MultiItemAdapter3 adapter;

    public AdapterHolder(MultiItemAdapter3 multiItemAdapter3, app.binding.FollowingItemBinding followingItemBinding) {
        super(followingItemBinding.getRoot());
        this.adapter = multiItemAdapter3;
        this.binding = followingItemBinding;
    }
}
