package app.adapter;

import app.binding.CardItemBinding2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MultiViewAdapter; the item view is the binding's rootLayout.
 */
public final class GuestHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding2 binding;
    public final MultiViewAdapter adapter;

    public GuestHolder(MultiViewAdapter multiViewAdapter, CardItemBinding2 cardItemBinding2) {
        super(cardItemBinding2.rootLayout);
        this.adapter = multiViewAdapter;
        this.binding = cardItemBinding2;
    }
}
