/*
 * Holds an f_2 and passes the result of its e() to RecyclerView.ViewHolder as the row's item view.
 */
package app.adapter;

import app.binding.f_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpenTicketSummaryViewHolder extends RecyclerView.ViewHolder {
   public final f_2 fragment;

   public ExpenTicketSummaryViewHolder(f_2 fragment) {
      super(fragment.e());
      this.fragment = fragment;
   }
}
