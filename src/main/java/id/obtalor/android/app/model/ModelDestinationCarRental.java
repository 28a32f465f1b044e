/*
 * A mutable bean of six string fields for one rental destination. Each starts null until set, and
 * no setter checks its input.
 */
package id.obtalor.android.app.model;

/** A car rental destination: a place or an area, with how many rentals it has. */
public class ModelDestinationCarRental {
    private String id;
    private String title;
    private String description;
    /**
     * type is free text here, and nothing links its value to which other fields are filled.
     */
    private String type;
    private String slug;
    /**
     * The count is a string, so a caller must parse it before doing arithmetic. Integer parsing
     * fails on null, empty or non-numeric text.
     */
    private String total_property;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTotal_property() {
        return total_property;
    }

    public void setTotal_property(String total_property) {
        this.total_property = total_property;
    }
}
