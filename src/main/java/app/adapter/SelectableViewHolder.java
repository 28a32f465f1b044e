/*
 * Holds one filter row for a TitleSortAdapter. When clicked, it reports its adapter position to
 * the callback and then dismisses the adapter's helper.
 */
package app.adapter;

import android.view.View;

import app.binding.FilterItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
		// The callback runs before the dismiss; getAdapterPosition can return
		// RecyclerView.NO_POSITION if the row is no longer bound.
		this.listener.onPositionSelected(getAdapterPosition());
		this.adapter.helper.dismiss();
	}
}
