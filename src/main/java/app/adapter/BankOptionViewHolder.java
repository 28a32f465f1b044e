/*
 * View holder for a BankFollowingAdapter row, keeping the adapter and the RatingItemBinding whose
 * root view becomes the item view.
 */
package app.adapter;

import app.binding.RatingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BankOptionViewHolder extends RecyclerView.ViewHolder {
    public final BankFollowingAdapter owner;
    public final RatingItemBinding binding;

    public BankOptionViewHolder(BankFollowingAdapter adapter, RatingItemBinding b) {
        super(b.getRoot());
        this.owner = adapter;
        this.binding = b;
    }
}
