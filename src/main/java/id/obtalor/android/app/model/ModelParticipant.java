package id.obtalor.android.app.model;

/** A participant of an event order, as the order detail lists them; a row can be expanded. */
public class ModelParticipant extends ModelParticipantBase {
    private Boolean expanded;

    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }
}
