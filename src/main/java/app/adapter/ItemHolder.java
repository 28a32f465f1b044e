package app.adapter;

import androidx.recyclerview.widget.l1_2;

import app.rating.RatingItemBinding;

/**
 * Rating row holder without an owner reference, unlike ItemBindingHolder.
 */
public final class ItemHolder extends l1_2 {
    public final RatingItemBinding binding;

    public ItemHolder(RatingItemBinding paramRatingItemBinding) {
        super(paramRatingItemBinding.getItemRoot());
        this.binding = paramRatingItemBinding;
    }
}
