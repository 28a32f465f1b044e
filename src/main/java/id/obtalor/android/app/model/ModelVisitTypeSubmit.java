/*
 * Bundles an id, id_review_type and a rating as three strings with plain getters and setters.
 */
package id.obtalor.android.app.model;

public class ModelVisitTypeSubmit {
    private String id;
    private String id_review_type;
    /**
     * rating is text; a value such as "5" must be parsed to 5 before it can be used as a number.
     */
    private String rating;

    public String getId() {
        return id;
    }

    public String getId_review_type() {
        return id_review_type;
    }

    public String getRating() {
        return rating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_review_type(String id_review_type) {
        this.id_review_type = id_review_type;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
