package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.l1_2;
import app.binding.PriceRangeFilter;

public final class LinearItemHolder extends l1_2 {
    public final MultiItemAdapter2 adapter;
    public final PriceRangeFilter priceRangeFilter;

    public LinearItemHolder(MultiItemAdapter2 adapter, PriceRangeFilter priceRangeFilter) {
        // The hotelScreen view from the filter binding, cast to LinearLayout, serves as the row
        // view.
        super((LinearLayout) priceRangeFilter.hotelScreen);
        this.adapter = adapter;
        this.priceRangeFilter = priceRangeFilter;
    }
}
