package id.obtalor.android.app.model;

/** A participant of an event order with their ticket's name and status. */
public class ModelParticipantBase extends ModelPerson {
    private String name_ticket;
    private String status;

    public String getName_ticket() {
        return name_ticket;
    }

    public void setName_ticket(String name_ticket) {
        this.name_ticket = name_ticket;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
