/*
 * Row holder for BankFollowingAdapter that wraps a RatingItemBinding. The binding root is the item
 * view, and the adapter is kept alongside it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingItemBinding;

public final class FollowerViewHolder extends RecyclerView.ViewHolder {
   public final RatingItemBinding  binding;
   public final BankFollowingAdapter adapter;

   public FollowerViewHolder(BankFollowingAdapter adapter, RatingItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
