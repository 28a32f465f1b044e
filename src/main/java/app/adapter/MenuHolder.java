package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;

/**
 * Row holder for CarRentalAdapter2. binding.root becomes the item view.
 */
public final class MenuHolder extends RecyclerView.ViewHolder {
   public final ItemSummaryBinding binding;
   public final CarRentalAdapter2 adapter;

   public MenuHolder(CarRentalAdapter2 adapter, ItemSummaryBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
