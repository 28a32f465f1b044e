/*
 * Holds a CertificateAdapter row whose item view is the root of a RatingItemBinding, keeping the
 * binding and the adapter together for later use.
 */
package app.adapter;

import app.binding.RatingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ReviewTypeRatingViewHolder extends RecyclerView.ViewHolder {
	public final RatingItemBinding binding;
	/**
	 * ReviewRatingListener reaches the adapter's dialog through this field.
	 */
	public final CertificateAdapter adapter;
	
	public ReviewTypeRatingViewHolder(CertificateAdapter adapter, RatingItemBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;
		this.binding = binding;
	}
}
