/*
 * Row holder that casts the price range filter's hotelScreen view to a LinearLayout for its item
 * view. It keeps that filter binding and its MultiItemAdapter2.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.PriceRangeFilter;

public final class LinearItemHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter2 adapter;
    public final PriceRangeFilter priceRangeFilter;

    public LinearItemHolder(MultiItemAdapter2 adapter, PriceRangeFilter priceRangeFilter) {
        super((LinearLayout) priceRangeFilter.hotelScreen);
        this.adapter = adapter;
        this.priceRangeFilter = priceRangeFilter;
    }
}
