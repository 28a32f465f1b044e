/*
 * Keeps a CardItemBinding and its CertificateAdapter. binding.cardView must not already have a
 * parent, since RecyclerView attaches it as the row. DEFAULT_TYPE is the constant 0.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;

/**
 * Row holder for CertificateAdapter. binding.cardView becomes the item view.
 */
public final class CynovoPromoViewHolder extends RecyclerView.ViewHolder {
   public final CardItemBinding binding;
   public static final int DEFAULT_TYPE =0;

   public final CertificateAdapter adapter;

   public CynovoPromoViewHolder(CertificateAdapter adapter, CardItemBinding binding) {
      super((binding.cardView));
      this.adapter = adapter;
      this.binding = binding;
   }
}
