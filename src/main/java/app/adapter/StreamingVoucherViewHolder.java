/*
 * Holds one OrderItemAdapter row; the binding's o view, cast to ConstraintLayout, becomes the item
 * view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class StreamingVoucherViewHolder extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    public final app.binding.f_2 binding;

    public StreamingVoucherViewHolder(OrderItemAdapter adapter, app.binding.f_2 binding) {
        super((ConstraintLayout) binding.o);
        this.adapter = adapter;
        this.binding = binding;
    }
}
