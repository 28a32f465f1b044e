package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding2;

public final class ContentViewHolder extends RecyclerView.ViewHolder {

    public final CertificateAdapter owner;
    public final CardItemBinding2 binding;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The item view is the binding's root, and the holder keeps its owning adapter alongside the
     * binding.
     */
    public ContentViewHolder(CertificateAdapter multiViewAdapter2, CardItemBinding2 cardItemBinding2) {
        super(cardItemBinding2.root);
        this.owner = multiViewAdapter2;
        this.binding = cardItemBinding2;
    }
}
