package app.adapter;

import app.ticket.TicketItemBinding;

/**
 * Row holder for TicketHistoryAdapter; the row root is the binding's root view.
 */
public final class TicketViewHolder extends androidx.recyclerview.widget.l1_2 {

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
