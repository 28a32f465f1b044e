/*
 * View holder for a ReviewAdapter row whose item view is the rootLayout of its OrderItemBinding;
 * the adapter and binding stay reachable from the holder.
 */
package app.adapter;

import android.widget.LinearLayout;

import app.binding.OrderItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public static final int FLAG = 0;
    public final ReviewAdapter owner;
    public final OrderItemBinding binding;

    public EntryViewHolder(ReviewAdapter adapter, OrderItemBinding b) {
        super(b.rootLayout);
        this.owner = adapter;
        this.binding = b;
    }
}
