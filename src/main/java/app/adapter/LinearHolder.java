/*
 * Row holder wrapping a OneViewRowBinding whose layout becomes the item view. The same layout is
 * passed whatever value binding.type holds.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OneViewRowBinding;

public final class LinearHolder extends RecyclerView.ViewHolder {
   public final OneViewRowBinding binding;

   public LinearHolder(OneViewRowBinding binding) {
      super((binding.type == 14) ? (binding.layout) : (binding.layout));
      this.binding = binding;
   }
}
