/*
 * Adds the event's date, start and end times, type, availability and platform link to a
 * participant's ticket. The name, contact details, ticket name and status come from
 * ModelParticipantBase and ModelPerson. Every field is text set through a setter with no checks.
 */
package id.obtalor.android.app.model;

/** A participant's ticket of an event order. */
public class ModelParticipantTicket extends ModelParticipantBase {
    /**
     * The date and both times are separate Strings that are never parsed, so nothing here checks
     * that time_end comes after time_start.
     */
    private String date_event;
    private String time_start;
    private String time_end;
    private String type;
    /**
     * available is text, not a boolean, so callers must compare its string value.
     */
    private String available;
    /**
     * The platform link is stored exactly as given.
     */
    private String link_platform;

    public String getDate_event() {
        return date_event;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getLink_platform() {
        return link_platform;
    }

    public void setLink_platform(String link_platform) {
        this.link_platform = link_platform;
    }
}
