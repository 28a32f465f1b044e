/*
 * Holds one sponsor's id, name and logo reference as text, with setters that store values
 * unchecked and fields that start null.
 */
package id.obtalor.android.app.model;

/** A sponsor, supporter or media partner of an event. */
public class ModelSponsorship {
    private String id;
    private String name;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
