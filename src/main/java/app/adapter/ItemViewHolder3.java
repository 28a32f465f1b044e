package app.adapter;

import app.binding.RatingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
	public final RatingItemBinding binding;
	/**
	 * ReviewRatingListener reaches the adapter's dialog through this field.
	 */
	public final MultiViewAdapter2 adapter;
	
	public ItemViewHolder3(MultiViewAdapter2 adapter, RatingItemBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;
		this.binding = binding;
	}
}
