/*
 * Holds one TicketListAdapter row; the binding's o view, cast to ConstraintLayout, becomes the
 * item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintLayoutHolder extends RecyclerView.ViewHolder {
    public final app.binding.f_2 binding;
    public final TicketListAdapter adapter;

    public ConstraintLayoutHolder(TicketListAdapter adapter, app.binding.f_2 binding) {
        super((ConstraintLayout) binding.o);
        this.adapter = adapter;
        this.binding = binding;
    }
}
