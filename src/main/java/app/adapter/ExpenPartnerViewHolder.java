/*
 * Pairs a price row binding with the HomeContentAdapter that built it, so the row views and their
 * adapter travel together.
 */
package app.adapter;

import app.binding.PriceItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for HomeContentAdapter; rootLayout becomes the row root.
 */
public final class ExpenPartnerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Being assigned in the static block, it is not a compile-time constant, so it cannot serve as
     * a switch case label.
     */
    public static final int VIEW_TYPE;

    public final PriceItemBinding binding;

    public final HomeContentAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public ExpenPartnerViewHolder(HomeContentAdapter adapter, PriceItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
