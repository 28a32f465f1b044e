package id.obtalor.android.app.model;

/** A review of an event, with its helpful votes (ModelHelpfulReview). */
public class ModelEventReview extends ModelHelpfulReview {
    private String event_name;

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }
}
