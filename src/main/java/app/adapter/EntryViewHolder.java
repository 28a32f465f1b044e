package app.adapter;

import android.widget.LinearLayout;

import orders.OrderItemBinding;

/**
 * Row holder for ReviewAdapter; its item view is the binding's rootLayout cast to LinearLayout.
 */
public final class EntryViewHolder extends androidx.recyclerview.widget.l1_2 {
    public static final int FLAG = 0;
    public final ReviewAdapter owner;
    public final OrderItemBinding binding;

    public EntryViewHolder(ReviewAdapter adapter, OrderItemBinding b) {
        super((LinearLayout) b.rootLayout);
        this.owner = adapter;
        this.binding = b;
    }
}
