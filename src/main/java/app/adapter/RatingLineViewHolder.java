/*
 * Row holder for MultiItemAdapter3 that keeps the adapter and the given app.binding.f_2 object,
 * taking its item view from that object's e().
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class RatingLineViewHolder extends RecyclerView.ViewHolder {

    public final MultiItemAdapter3 adapter;

    public final app.binding.f_2 fragment;

    public RatingLineViewHolder(MultiItemAdapter3 adapter, app.binding.f_2 fragment) {
        super(fragment.e());
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
