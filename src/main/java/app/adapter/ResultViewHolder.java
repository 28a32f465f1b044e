package app.adapter;

import app.binding.HotelFacilityItemBinding;

/**
 * Keeps a RequestResultListener as its adapter and the facility binding rooted at rootLayout.
 */
public final class ResultViewHolder extends androidx.recyclerview.widget.l1_2 {
	public final RequestResultListener adapter;
	public final HotelFacilityItemBinding binding;
	
	public ResultViewHolder(RequestResultListener adapter, HotelFacilityItemBinding binding) {
		super(binding.rootLayout);
		this.adapter = adapter;
		this.binding = binding;
	}
}
