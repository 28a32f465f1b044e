/*
 * Row holder that OrderSummaryAdapter uses for ticket items. The view from binding.e() becomes the
 * item view.
 */
package app.adapter;

import app.binding.f_2;
import androidx.recyclerview.widget.RecyclerView;

public final class TicketHolder extends RecyclerView.ViewHolder {
   public final f_2 binding;

   public TicketHolder(f_2 binding) {
      super(binding.e());
      this.binding = binding;
   }
}
