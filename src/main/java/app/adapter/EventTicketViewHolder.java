/*
 * Holds one row for MultiViewAdapter. It keeps the TwelveViewRowBinding, whose root becomes the
 * item view, plus the adapter for bind code.
 */
package app.adapter;

import app.binding.TwelveViewRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EventTicketViewHolder extends RecyclerView.ViewHolder {
    public final TwelveViewRowBinding binding;
    public final MultiViewAdapter adapter;

    public EventTicketViewHolder(MultiViewAdapter multiViewAdapter, TwelveViewRowBinding cardItemBinding2) {
        super(cardItemBinding2.rootLayout);
        this.adapter = multiViewAdapter;
        this.binding = cardItemBinding2;
    }
}
