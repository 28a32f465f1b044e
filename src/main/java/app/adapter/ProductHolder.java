package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowImageTextBinding;

/**
 * Row holder for MultiViewAdapter2. binding.layoutRoot becomes the item view.
 */
public final class ProductHolder extends RecyclerView.ViewHolder {
   public final RowImageTextBinding binding;
   public final MultiViewAdapter2 adapter;

   public ProductHolder(MultiViewAdapter2 adapter, RowImageTextBinding binding) {
      super(binding.layoutRoot);
      this.adapter = adapter;
      this.binding = binding;
   }
}
