package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingItemBinding;

/**
 * Holds a RatingItemBinding so the adapter can reach the row's child views through it.
 */
public final class RatingTypeViewHolder extends RecyclerView.ViewHolder {
    public final RatingItemBinding owner;

    /**
     * The binding's root becomes the itemView that RecyclerView attaches and recycles.
     */
    public RatingTypeViewHolder(RatingItemBinding binding) {
        super(binding.getRoot());
        this.owner = binding;
    }
}
