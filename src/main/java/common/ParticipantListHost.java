package common;

/**
 * The screen that hosts a ticket-participant list (BuyerInformationEvent): BuyerParticipantAdapter and
 * BuyerParticipantViewHolder keep it to reach the screen that owns their rows.
 */
public interface ParticipantListHost {
}
