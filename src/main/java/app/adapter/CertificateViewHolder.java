package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TenViewBinding;

/**
 * Row holder for CertificateAdapter. The root of the TenViewBinding becomes the item view.
 */
public final class CertificateViewHolder extends RecyclerView.ViewHolder {
   public final TenViewBinding binding;
   public final CertificateAdapter adapter;

   public CertificateViewHolder(CertificateAdapter adapter, TenViewBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
