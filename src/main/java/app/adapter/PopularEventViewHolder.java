package app.adapter;

import androidx.cardview.widget.CardView;

import app.binding.CardItemBinding2;
import androidx.recyclerview.widget.RecyclerView;

public final class PopularEventViewHolder extends RecyclerView.ViewHolder {
	public static final int TYPE_NONE = 0;
	public final CardItemBinding2 binding;
	public final HomeContentAdapter adapter;
	
	public PopularEventViewHolder(HomeContentAdapter adapter, CardItemBinding2 item) {
		// item.root must be a CardView, or this cast throws ClassCastException.
		super((CardView) item.root);
		this.adapter = adapter;
		this.binding = item;
	}
}
