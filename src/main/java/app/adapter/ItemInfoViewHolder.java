/*
 * A RecyclerView row holder that keeps an item-info binding, whose rootLayout becomes the item
 * view, alongside the owning MultiItemAdapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInfoBinding;

public final class ItemInfoViewHolder extends RecyclerView.ViewHolder {
    public final ItemInfoBinding binding;
    public final MultiItemAdapter adapter;

    public ItemInfoViewHolder(MultiItemAdapter multiItemAdapter, ItemInfoBinding itemInfoBinding) {
        super(itemInfoBinding.rootLayout);
        this.adapter = multiItemAdapter;
        this.binding = itemInfoBinding;
    }
}
