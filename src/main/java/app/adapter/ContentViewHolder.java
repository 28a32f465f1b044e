/*
 * Row holder whose view is the TwelveViewRowBinding root; it keeps that binding and its
 * CertificateAdapter so bind code can reach both the row's views and the adapter's state.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwelveViewRowBinding;

public final class ContentViewHolder extends RecyclerView.ViewHolder {

    public final CertificateAdapter owner;
    public final TwelveViewRowBinding binding;
    public static final int DEFAULT_FLAG = 0;

    public ContentViewHolder(CertificateAdapter multiViewAdapter2, TwelveViewRowBinding cardItemBinding2) {
        super(cardItemBinding2.root);
        this.owner = multiViewAdapter2;
        this.binding = cardItemBinding2;
    }
}
