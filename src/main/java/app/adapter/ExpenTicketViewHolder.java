/*
 * Row holder for OrderItemAdapter that keeps the adapter and its f_2 binding for later binding of
 * row data.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpenTicketViewHolder extends RecyclerView.ViewHolder {

    public final OrderItemAdapter owner;
    public final app.binding.f_2 binding;

    public ExpenTicketViewHolder(OrderItemAdapter owner, app.binding.f_2 binding) {
        // The cast throws ClassCastException unless binding.o holds a ConstraintLayout.
        super((ConstraintLayout) binding.o);
        this.owner = owner;
        this.binding = binding;
    }

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }
}
