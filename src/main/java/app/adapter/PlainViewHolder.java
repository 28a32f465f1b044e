/*
 * Wraps a RowTextBinding and hands its root layout to RecyclerView; it keeps no other state.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowTextBinding;

public final class PlainViewHolder
        extends RecyclerView.ViewHolder {
    public PlainViewHolder(RowTextBinding binding) {
        super(binding.layoutRoot);
    }
}
