/*
 * Row holder whose item view is the checkbox binding's root. It keeps that binding and its owning
 * MultiItemAdapter for code that receives the holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.FilterCheckboxBinding;

public final class AdapterItemHolder extends RecyclerView.ViewHolder {

    public final MultiItemAdapter adapter;
    public final FilterCheckboxBinding binding;

    public AdapterItemHolder(MultiItemAdapter adapter, FilterCheckboxBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
