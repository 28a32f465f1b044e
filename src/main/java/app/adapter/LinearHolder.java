package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemState;

public final class LinearHolder extends RecyclerView.ViewHolder {
   public final ItemState binding;

   public LinearHolder(ItemState binding) {
      // Both branches cast binding.layout to LinearLayout, whatever binding.type is.
      super((binding.type == 14) ? ((LinearLayout) binding.layout) : ((LinearLayout) binding.layout));
      this.binding = binding;
   }
}
