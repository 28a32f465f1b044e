/*
 * ViewHolder for HotelReviewListAdapter rows that keeps the adapter and the TenViewBinding whose
 * root is passed to RecyclerView.ViewHolder as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TenViewBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final HotelReviewListAdapter adapter;
    public final TenViewBinding binding;

    public ListItemHolder(HotelReviewListAdapter adapter, TenViewBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
