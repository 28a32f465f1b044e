/*
 * Holds one review entry as nine String values with a getter and a setter for each and no other
 * logic. Only the default constructor exists, so every field is null until set.
 */
package id.obtalor.android.app.model;

public class ModelMyReview {

    private String title;
    /**
     * date_order and created_at are two separate unparsed date strings.
     */
    private String date_order;
    /**
     * id_ref is stored beside type_order, but nothing here ties a reference to a particular order
     * type.
     */
    private String id_ref;
    private String created_at;
    private String img;
    private String name_venue;
    private String review;
    /**
     * rating is text, so showing it as stars or averaging it requires parsing, and nothing here
     * limits its range.
     */
    private String rating;
    private String type_order;

    public String getCreated_at() {
        return created_at;
    }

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

    public String getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getTitle() {
        return title;
    }

    public String getType_order() {
        return type_order;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_order(String type_order) {
        this.type_order = type_order;
    }
}
