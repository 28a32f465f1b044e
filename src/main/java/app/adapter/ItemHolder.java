/*
 * Row holder for a rating item; it takes its item view from getItemRoot and keeps the binding so
 * views can be filled when the row is bound.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingItemBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final RatingItemBinding binding;

    public ItemHolder(RatingItemBinding paramRatingItemBinding) {
        super(paramRatingItemBinding.getItemRoot());
        this.binding = paramRatingItemBinding;
    }
}
