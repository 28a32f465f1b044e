package app.adapter;

import androidx.cardview.widget.CardView;

public final class BannerViewHolder2 extends androidx.recyclerview.widget.l1_2 {

    public final com.google.android.material.datepicker.c_2 binding;

    public final CarRentalAdapter adapter;

    public BannerViewHolder2(CarRentalAdapter adapter, com.google.android.material.datepicker.c_2 binding) {
        // The root must be a CardView or this cast throws ClassCastException.
        super((CardView)binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
