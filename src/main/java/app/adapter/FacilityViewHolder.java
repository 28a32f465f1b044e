/*
 * Row holder for FacilityAdapter. The binding's rootLayout becomes the item view, and the binding
 * and its owning adapter are kept for binding rows.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HotelFacilityItemBinding;

public final class FacilityViewHolder extends RecyclerView.ViewHolder {
   public final FacilityAdapter adapter;
   public final HotelFacilityItemBinding item;

   public FacilityViewHolder(FacilityAdapter adapter, HotelFacilityItemBinding item) {
      super(item.rootLayout);
      this.adapter = adapter;
      this.item = item;
   }
}
