/*
 * Holds a photo's id, image reference and title as text, with setters that store values unchecked.
 */
package id.obtalor.android.app.model;

/** A photo of a gallery. */
public class ModelPhotos {
    private String id;
    /**
     * img is stored as text and is not checked.
     */
    private String img;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
