/*
 * Row holder that keeps only a SevenViewBinding and uses the view returned by binding.a() as the
 * row root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class HotelReviewViewHolder extends RecyclerView.ViewHolder {

    public final app.binding.SevenViewBinding binding;

    public HotelReviewViewHolder(app.binding.SevenViewBinding binding) {
        super(binding.a());
        this.binding = binding;
    }
}
