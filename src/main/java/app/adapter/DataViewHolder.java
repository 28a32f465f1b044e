/*
 * Holds one CertificateAdapter row, using the binding's cardLayout as the item view and keeping
 * both the adapter and the binding reachable for bind code.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HotelFacilityItemBinding;

public final class DataViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final CertificateAdapter adapter;
    public final HotelFacilityItemBinding item;

    public DataViewHolder(CertificateAdapter adapter, HotelFacilityItemBinding binding) {
        super(binding.cardLayout);
        this.adapter = adapter;
        this.item = binding;
    }
}
