/*
 * Holds one act's id, name, description and picture as text, with setters that store values
 * unchecked.
 */
package id.obtalor.android.app.model;

/** A guest star, special performance or other act of an event. */
public class ModelSpecialPerform {
    private String id;
    private String name;
    private String description;
    /**
     * img may stay null, so a view must handle a missing picture.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
