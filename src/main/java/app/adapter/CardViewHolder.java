/*
 * Row holder for MultiTypeAdapter that keeps the adapter and the row binding for use when row data
 * is bound.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.NineViewBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter owner;
    public final NineViewBinding binding;

    public CardViewHolder(MultiTypeAdapter owner, NineViewBinding binding) {
        // The container layout must be a CardView, or this cast throws ClassCastException.
        super((CardView) binding.containerLayout);
        this.owner = owner;
        this.binding = binding;
    }

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }
}
