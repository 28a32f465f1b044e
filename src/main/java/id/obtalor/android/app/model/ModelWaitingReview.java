/*
 * Holds one entry as six strings with plain getters and setters; values are stored and returned
 * unchanged, and all start null.
 */
package id.obtalor.android.app.model;

public class ModelWaitingReview {
    /**
     * date_order is text, so sorting entries by it needs parsing; comparing raw strings orders
     * them correctly only if every value uses the same fixed-width format.
     */
    private String date_order;
    private String id_ref;
    private String img;
    private String name_venue;
    private String title;
    private String type_order;

    public String getDate_order() {
        return date_order;
    }

    public String getId_ref() {
        return id_ref;
    }

    public String getImg() {
        return img;
    }

    public String getName_venue() {
        return name_venue;
    }

    public String getTitle() {
        return title;
    }

    public String getType_order() {
        return type_order;
    }

    public void setDate_order(String date_order) {
        this.date_order = date_order;
    }

    public void setId_ref(String id_ref) {
        this.id_ref = id_ref;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName_venue(String name_venue) {
        this.name_venue = name_venue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_order(String type_order) {
        this.type_order = type_order;
    }
}
