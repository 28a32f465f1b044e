/*
 * Holds one recycler row whose root view is the binding's layout, and keeps the binding and the
 * given adapter for later use.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterCheckboxBinding;

public final class PopularStreamingViewHolder extends RecyclerView.ViewHolder {
	public static final int DEFAULT_TYPE = 0;
   public final FilterCheckboxBinding binding;
   public final HomeContentAdapter adapter;

   public PopularStreamingViewHolder(HomeContentAdapter adapter, FilterCheckboxBinding binding) {
      // The cast fails with ClassCastException unless the binding's layout is a CardView.
      super(((CardView) binding.layout));
      this.adapter = adapter;
      this.binding = binding;
   }
}
