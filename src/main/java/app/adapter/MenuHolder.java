package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;

/**
 * Row holder for CarRentalDestinationAdapter. binding.root becomes the item view.
 */
public final class MenuHolder extends RecyclerView.ViewHolder {
   public final ItemSummaryBinding binding;
   public final CarRentalDestinationAdapter adapter;

   public MenuHolder(CarRentalDestinationAdapter adapter, ItemSummaryBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
