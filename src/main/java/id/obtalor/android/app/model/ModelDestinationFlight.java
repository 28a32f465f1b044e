/*
 * Its three fields are final and set once by the constructor, with no setters, so an instance
 * never changes after it is created.
 */
package id.obtalor.android.app.model;

/** An airport or city to fly from or to. */
public class ModelDestinationFlight {
    private final String id;
    private final String title;
    private final String description;

    /**
     * Stores the arguments without checks, null included.
     */
    public ModelDestinationFlight(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
