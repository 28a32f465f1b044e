package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRewardBinding;

/**
 * Holder for MultiViewAdapter2 rows. The binding's cardView is used as the item view.
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter2 parent;
    public final ItemRewardBinding binding;

    public GroupViewHolder(MultiViewAdapter2 multiViewAdapter2, ItemRewardBinding itemRewardBinding) {
        super(itemRewardBinding.cardView);
        this.parent = multiViewAdapter2;
        this.binding = itemRewardBinding;
    }
}
