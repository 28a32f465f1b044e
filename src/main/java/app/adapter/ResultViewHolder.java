package app.adapter;

import app.binding.HotelFacilityItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a RequestResultListener as its adapter and the facility binding rooted at rootLayout.
 */
public final class ResultViewHolder extends RecyclerView.ViewHolder {
	public final RequestResultListener adapter;
	public final HotelFacilityItemBinding binding;
	
	public ResultViewHolder(RequestResultListener adapter, HotelFacilityItemBinding binding) {
		super(binding.rootLayout);
		this.adapter = adapter;
		this.binding = binding;
	}
}
