package app.adapter;

import app.binding.HotelFacilityItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a FacilityAdapter as its adapter and the facility binding rooted at rootLayout.
 */
public final class ExpenFacilityViewHolder extends RecyclerView.ViewHolder {
	public final FacilityAdapter adapter;
	public final HotelFacilityItemBinding binding;
	
	public ExpenFacilityViewHolder(FacilityAdapter adapter, HotelFacilityItemBinding binding) {
		super(binding.rootLayout);
		this.adapter = adapter;
		this.binding = binding;
	}
}
