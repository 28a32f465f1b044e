/*
 * Holds one CarRentalAdapter row; the binding's b field is cast to CardView and becomes the row
 * root, so construction throws ClassCastException unless b is a CardView.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CarRentalViewHolder extends RecyclerView.ViewHolder {

    public final app.binding.SevenViewBinding binding;

    public final CarRentalAdapter adapter;

    public CarRentalViewHolder(CarRentalAdapter adapter, app.binding.SevenViewBinding binding) {
        super((CardView)binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
