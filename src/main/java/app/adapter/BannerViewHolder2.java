package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder2 extends RecyclerView.ViewHolder {

    public final app.binding.SevenViewBinding binding;

    public final CarRentalAdapter adapter;

    public BannerViewHolder2(CarRentalAdapter adapter, app.binding.SevenViewBinding binding) {
        // The root must be a CardView or this cast throws ClassCastException.
        super((CardView)binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
