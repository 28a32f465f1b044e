/*
 * Holds one timeline step's id, title, description, date and approval value as text, with setters
 * that store values unchecked.
 */
package id.obtalor.android.app.model;

/** One step of a refund's status timeline. */
public class ModelTimelineStatus {
    private String id;
    private String title;
    private String description;
    /**
     * The date is text that is never parsed, so steps are not ordered by it here.
     */
    private String date;
    /**
     * approvement is stored as text, so callers compare its string value.
     */
    private String approvement;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getApprovement() {
        return approvement;
    }

    public void setApprovement(String approvement) {
        this.approvement = approvement;
    }
}
