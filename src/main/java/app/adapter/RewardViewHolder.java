/*
 * Row holder for VoucherRewardAdapter that wraps an ItemRewardBinding, whose cardView becomes the
 * item view; TYPE_DEFAULT is view type 0.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRewardBinding;

public final class RewardViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;

    public final VoucherRewardAdapter adapter;
    public final ItemRewardBinding binding;

    public RewardViewHolder(VoucherRewardAdapter adapter, ItemRewardBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
