package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandBinding;

/**
 * Row holder for CertificateAdapter. The root of the ExpandBinding becomes the item view.
 */
public final class EventHolder extends RecyclerView.ViewHolder {
   public final ExpandBinding binding;
   public final CertificateAdapter adapter;

   public EventHolder(CertificateAdapter adapter, ExpandBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
