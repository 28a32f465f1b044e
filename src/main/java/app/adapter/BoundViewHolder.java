/*
 * Row holder that sets a RowTextBinding's root view as the row's view and keeps that binding and
 * the owning MultiItemAdapter for use when the row is bound.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowTextBinding;

public final class BoundViewHolder extends RecyclerView.ViewHolder {

    public final MultiItemAdapter adapter;
    public final RowTextBinding binding;

    public BoundViewHolder(MultiItemAdapter multiItemAdapter, RowTextBinding rowTextBinding) {
        super(rowTextBinding.layoutRoot);
        this.adapter = multiItemAdapter;
        this.binding = rowTextBinding;
    }
}
