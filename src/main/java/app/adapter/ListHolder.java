/*
 * Row holder that keeps a FilterCheckboxBinding, rooted at the binding's root view, together with
 * the CertificateAdapter that owns the row.
 */
package app.adapter;

import app.binding.FilterCheckboxBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHolder extends RecyclerView.ViewHolder {

    public final CertificateAdapter adapter;
    public final FilterCheckboxBinding binding;

    public ListHolder(CertificateAdapter adapter, FilterCheckboxBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
