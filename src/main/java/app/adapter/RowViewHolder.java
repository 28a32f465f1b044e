/*
 * Holds one row's ItemRoomHotelOrderDetailBinding and the MultiItemAdapter3 that created it, so
 * the adapter can fill and wire the row's views.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomHotelOrderDetailBinding;

public final class RowViewHolder
        extends RecyclerView.ViewHolder {
    // --- Constants ---
    public static final int VIEW_TYPE_DEFAULT = 0;
    // --- Fields ---
    public final MultiItemAdapter3 adapter;
    public final ItemRoomHotelOrderDetailBinding binding;

    // --- Constructor ---
    public RowViewHolder(MultiItemAdapter3 adapter, ItemRoomHotelOrderDetailBinding binding) {
        // The binding's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
