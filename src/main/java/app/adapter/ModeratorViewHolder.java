/*
 * Row holder for SpeakerAdapter. binding.layout is cast to ConstraintLayout to become the item
 * view, so a binding whose layout is any other view type throws ClassCastException in the
 * constructor.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterCheckboxBinding;

public final class ModeratorViewHolder extends RecyclerView.ViewHolder {
   public final FilterCheckboxBinding binding;
   public final SpeakerAdapter adapter;

   public ModeratorViewHolder(SpeakerAdapter adapter, FilterCheckboxBinding binding) {
      super(((ConstraintLayout) binding.layout));
      this.adapter = adapter;
      this.binding = binding;
   }
}
