package app.adapter;

import androidx.recyclerview.widget.l1_2;
import app.viewbinding.FilterCheckboxBinding;

public final class AdapterItemHolder extends l1_2 {

    public final MultiItemAdapter adapter;
    public final FilterCheckboxBinding binding;

    public AdapterItemHolder(MultiItemAdapter adapter, FilterCheckboxBinding binding) {
        // The binding's root becomes the row view; adapter and binding stay reachable from the
        // holder.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
