package app.adapter;

import android.view.View;

import app.binding.FilterItemBinding;

public final class SelectableViewHolder extends androidx.recyclerview.widget.l1_2 implements View.OnClickListener {
	public final FilterItemBinding binding;
	public final TitleSortAdapter adapter;
	public final PositionCallback listener;
	
	public SelectableViewHolder(TitleSortAdapter adapter, FilterItemBinding binding, PositionCallback listener) {
		super(binding.getRoot());
		this.adapter = adapter;
		this.binding = binding;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		// The callback runs before adapter.helper is dismissed. A null listener or helper throws
		// NullPointerException.
		this.listener.onPositionSelected(c());
		this.adapter.helper.dismiss();
	}
}
