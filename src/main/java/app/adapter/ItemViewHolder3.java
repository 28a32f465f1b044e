package app.adapter;

import app.binding.RatingItemBinding;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.l1_2 {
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
