/*
 * Keeps an f_2 binding for a RecyclerView row whose item view is binding.o; if that value is not a
 * CardView, the constructor's cast throws ClassCastException.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FlightResultViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final app.binding.f_2 binding;

    public FlightResultViewHolder(app.binding.f_2 itemBinding) {
        super((CardView) itemBinding.o);
        this.binding = itemBinding;
    }
}
