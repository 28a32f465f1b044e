package app.adapter;

import app.binding.FollowingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for CertificateAdapter; the row root is the binding's root view.
 */
public final class FlightMealViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final FollowingItemBinding binding;

    public final CertificateAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public FlightMealViewHolder(CertificateAdapter adapter, FollowingItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
