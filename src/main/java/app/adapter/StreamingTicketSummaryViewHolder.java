/*
 * Row holder whose item view is the view returned by the given f_2's e(), keeping that object as
 * host.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class StreamingTicketSummaryViewHolder extends RecyclerView.ViewHolder {
    public final app.binding.f_2 host;

    public StreamingTicketSummaryViewHolder(app.binding.f_2 fragment) {
        super(fragment.e());
        this.host = fragment;
    }
}
