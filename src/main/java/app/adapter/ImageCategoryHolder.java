/*
 * Keeps an image-checkbox row binding together with its owning FilterAdapter. The adapter's
 * default bind branch asks isSelected whether the row's slug is checked.
 */
package app.adapter;

import app.binding.FilterCheckboxBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageCategoryHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_TYPE = 0;
   public final FilterAdapter adapter;
   public final FilterCheckboxBinding binding;

   public ImageCategoryHolder(FilterAdapter adapter, FilterCheckboxBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
