package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRewardBinding;

/**
 * Holder for CertificateAdapter rows. The binding's cardView is used as the item view.
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final CertificateAdapter parent;
    public final ItemRewardBinding binding;

    public GroupViewHolder(CertificateAdapter multiViewAdapter2, ItemRewardBinding itemRewardBinding) {
        super(itemRewardBinding.cardView);
        this.parent = multiViewAdapter2;
        this.binding = itemRewardBinding;
    }
}
