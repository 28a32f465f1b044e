/*
 * Row holder for ParticipantAdapter. The ListBinding's root layout is the item view, and the
 * adapter reference gives click listeners its dialog and context.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBinding;

public final class ParticipantViewHolder extends RecyclerView.ViewHolder {
    public final ListBinding binding;
    public final ParticipantAdapter parent;

    public ParticipantViewHolder(ParticipantAdapter participantAdapter, ListBinding listBinding) {
        super(listBinding.getRootLayout());
        this.binding = listBinding;
        this.parent = participantAdapter;
    }
}
