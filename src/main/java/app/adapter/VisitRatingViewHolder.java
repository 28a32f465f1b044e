/*
 * Row holder wrapping an ItemInfoBinding. Its rootLayout is the item view, and the binding gives
 * bind code direct access to the row's views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInfoBinding;

public final class VisitRatingViewHolder extends RecyclerView.ViewHolder {
    public final ItemInfoBinding binding;

    public VisitRatingViewHolder(ItemInfoBinding itemInfoBinding) {
        super(itemInfoBinding.rootLayout);
        this.binding = itemInfoBinding;
    }
}
