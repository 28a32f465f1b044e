package common;

/**
 * The screen that hosts a ticket-participant list (BuyerInformationEvent): ParticipantAdapter2 and
 * DatePickerHolder keep it to reach the screen that owns their rows.
 */
public interface ParticipantListHost {
}
