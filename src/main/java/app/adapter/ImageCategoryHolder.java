package app.adapter;

import v1.FilterCheckboxBinding;

/**
 * Keeps the adapter so binding can call isSelected on it.
 */
public final class ImageCategoryHolder extends androidx.recyclerview.widget.l1_2 {
   public static final int DEFAULT_TYPE = 0;
   public final FilterAdapter adapter;
   public final FilterCheckboxBinding binding;

   public ImageCategoryHolder(FilterAdapter adapter, FilterCheckboxBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
