package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListingCardBinding;

/**
 * Row holder over a ListingCardBinding; it keeps the adapter and binding so bind code can reach both.
 */
public final class HotelCardViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final HotelAdapter adapter;
    public final ListingCardBinding item;

    public HotelCardViewHolder(HotelAdapter adapter, ListingCardBinding binding) {
        // every binding variant keeps its root as a CardView
        super((CardView) binding.root);
        this.adapter = adapter;
        this.item = binding;
    }
}
