/*
 * Wraps one RowImageTextBinding row and keeps the CertificateAdapter next to it, so row code can
 * reach both.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowImageTextBinding;

/**
 * Row holder for CertificateAdapter. binding.layoutRoot becomes the item view.
 */
public final class SponsorshipViewHolder extends RecyclerView.ViewHolder {
   public final RowImageTextBinding binding;
   public final CertificateAdapter adapter;

   public SponsorshipViewHolder(CertificateAdapter adapter, RowImageTextBinding binding) {
      // layoutRoot must not be null, since RecyclerView.ViewHolder rejects a null item view.
      super(binding.layoutRoot);
      this.adapter = adapter;
      this.binding = binding;
   }
}
