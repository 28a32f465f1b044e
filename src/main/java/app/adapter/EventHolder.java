package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandBinding;

/**
 * Row holder for MultiViewAdapter2. The root of the ExpandBinding becomes the item view.
 */
public final class EventHolder extends RecyclerView.ViewHolder {
   public final ExpandBinding binding;
   public final MultiViewAdapter2 adapter;

   public EventHolder(MultiViewAdapter2 adapter, ExpandBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
