/*
 * Holds one rating-item row whose root is a CardView. As its click listener, the holder reports
 * the row's adapter position to a SelectionCallback.
 */
package app.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.RatingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryPreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final MultiItemAdapter2 adapter;
   public final RatingItemBinding binding;
   public final SelectionCallback listener;

   public GalleryPreviewViewHolder(MultiItemAdapter2 adapter, RatingItemBinding binding, SelectionCallback listener) {
      // The binding's root is cast to CardView, so that layout's root must be a CardView.
      super((CardView) binding.root);
      this.adapter = adapter;
      this.binding = binding;
      this.listener = listener;
   }

   @Override
   public void onClick(View v) {
      // The position can be RecyclerView.NO_POSITION if the holder was removed from the adapter
      // before the click arrived.
      this.listener.onPositionSelected(this.getAdapterPosition());
   }
}
