/*
 * Row holder for ReasonAdapter. It keeps the binding passed in and the adapter, and takes its item
 * view from that binding. TYPE_ITEM is set to 0 in a static block.
 */
package app.adapter;

import app.binding.f_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ReasonViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM;
    public final f_2 binding;
    public final ReasonAdapter parent;

    static {
        TYPE_ITEM = 0;
    }

    public ReasonViewHolder(ReasonAdapter reasonAdapter, f_2 headerBinding) {
        super(headerBinding.e());
        this.binding = headerBinding;
        this.parent = reasonAdapter;
    }
}
