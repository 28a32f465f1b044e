/*
 * Holds one HomeContentAdapter row built from a TwelveViewRowBinding, keeping the binding and the
 * adapter together so later code can reach both.
 */
package app.adapter;

import androidx.cardview.widget.CardView;

import app.binding.TwelveViewRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PopularEventViewHolder extends RecyclerView.ViewHolder {
	public static final int TYPE_NONE = 0;
	public final TwelveViewRowBinding binding;
	public final HomeContentAdapter adapter;
	
	/**
	 * Both are stored by reference as given.
	 */
	public PopularEventViewHolder(HomeContentAdapter adapter, TwelveViewRowBinding item) {
		// item.root must be a CardView, or this cast throws ClassCastException.
		super((CardView) item.root);
		this.adapter = adapter;
		this.binding = item;
	}
}
