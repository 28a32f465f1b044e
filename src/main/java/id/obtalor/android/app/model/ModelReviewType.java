package id.obtalor.android.app.model;

/** A review type of a stay to rate (one row of a review form's review_type list). */
public class ModelReviewType {
    private String id;
    private String title;
    private String rating;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRating() {
        return rating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
