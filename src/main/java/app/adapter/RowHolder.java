/*
 * Holds one reward row for a VoucherRewardAdapter, using the binding's cardView as the item view
 * and keeping the binding and adapter reachable from the holder.
 */
package app.adapter;

import app.binding.ItemRewardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RowHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final ItemRewardBinding binding;
    public final VoucherRewardAdapter adapter;

    public RowHolder(VoucherRewardAdapter voucherRewardAdapter, ItemRewardBinding itemRewardBinding) {
        super(itemRewardBinding.cardView);
        this.adapter = voucherRewardAdapter;
        this.binding = itemRewardBinding;
    }
}
