/*
 * Handles a click on a participant row in one of two modes. Mode 0 flips the participant's
 * expanded flag and rebinds the row. Any other mode shows the owning adapter's progress dialog and
 * queues a network request for this participant on the shared Volley queue. The dialog and context
 * come from the ParticipantAdapter, which is reached through the view holder.
 */
package app.adapter;

import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelParticipant;
import network.VolleySingleton;

public final class ParticipantClickListener implements View.OnClickListener {
    public final int mode;
    public final ParticipantViewHolder adapter;
    public final ModelParticipant participant;

    public ParticipantClickListener(ParticipantViewHolder participantViewHolder, ModelParticipant modelParticipant, int invert) {
        this.mode = invert;
        this.adapter = participantViewHolder;
        this.participant = modelParticipant;
    }

    @Override
    public final void onClick(View view) {
        ModelParticipant participant = this.participant;
        ParticipantViewHolder adapter = this.adapter;
        int i = this.mode;
        if (i == 0) {
            // toggle the expanded state and redraw this item
            participant.setExpanded(true ^ participant.getExpanded());
            // Only this row is rebound, at the holder's current adapter position.
            adapter.parent.notifyItemChanged(adapter.getAdapterPosition());
            return;
        }
        final String str = participant.getId();
        final ParticipantAdapter participantAdapter = adapter.parent;
        participantAdapter.progressDialog.setMessage("Loading ...");
        // The check stops a dialog that is already open from being shown a second time on repeated
        // clicks.
        if (!participantAdapter.progressDialog.isShowing()) {
            participantAdapter.progressDialog.show();
        }
        // The request carries URL_PARTICIPANT and the participant id, with two
        // ClaimResponseListener instances bound to the same adapter.
        TicketRequest ticketRequest = new TicketRequest(participantAdapter, Config.URL_PARTICIPANT, new ClaimResponseListener(participantAdapter), new ClaimResponseListener(participantAdapter), str);
        VolleySingleton.getInstance(participantAdapter.context).addToRequestQueue(ticketRequest);
    }
}
