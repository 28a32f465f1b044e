/*
 * Holds one row for CertificateAdapter, using the binding's cardView as the row root and keeping
 * the adapter and binding for binding code.
 */
package app.adapter;

import app.binding.CardItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BlogViewHolder extends RecyclerView.ViewHolder {

    public final CertificateAdapter adapter;

    public final CardItemBinding binding;

    public BlogViewHolder(CertificateAdapter adapter, CardItemBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
