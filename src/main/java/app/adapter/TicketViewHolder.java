/*
 * Row holder for TicketHistoryAdapter, rooted at the TicketItemBinding's root view, that keeps the
 * owner adapter and the binding for binding code. VIEW_TYPE is the constant 0.
 */
package app.adapter;

import app.binding.TicketItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class TicketViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final TicketHistoryAdapter owner;

    public final TicketItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public TicketViewHolder(TicketHistoryAdapter owner, TicketItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
