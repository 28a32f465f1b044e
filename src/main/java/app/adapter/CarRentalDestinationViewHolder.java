/*
 * Each holder keeps the ItemSummaryBinding it was created with, so binds stay correct even though
 * the adapter's own binding field is replaced on every new holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;

/**
 * Row holder for CarRentalDestinationAdapter. binding.root becomes the item view.
 */
public final class CarRentalDestinationViewHolder extends RecyclerView.ViewHolder {
   public final ItemSummaryBinding binding;
   public final CarRentalDestinationAdapter adapter;

   public CarRentalDestinationViewHolder(CarRentalDestinationAdapter adapter, ItemSummaryBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
