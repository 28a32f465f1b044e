package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterCheckboxBinding;

/**
 * Row holder for MultiTypeAdapter. binding.layout must be a ConstraintLayout, otherwise the
 * constructor throws ClassCastException.
 */
public final class ConstraintHolder extends RecyclerView.ViewHolder {
   public final FilterCheckboxBinding binding;
   public final MultiTypeAdapter adapter;

   public ConstraintHolder(MultiTypeAdapter adapter, FilterCheckboxBinding binding) {
      super(((ConstraintLayout) binding.layout));
      this.adapter = adapter;
      this.binding = binding;
   }
}
