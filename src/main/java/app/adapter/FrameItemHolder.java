package app.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingItemBinding;

/**
 * The item view is the binding's root cast to FrameLayout. The holder also keeps the owning
 * CertificateAdapter.
 */
public final class FrameItemHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final CertificateAdapter adapter;
    /** The binding that references the item view */
    public final RatingItemBinding binding;

    public FrameItemHolder(CertificateAdapter adapter, RatingItemBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
