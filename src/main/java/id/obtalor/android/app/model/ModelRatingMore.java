package id.obtalor.android.app.model;

/** One sub-rating of a review (its aspect and the stars given). */
public class ModelRatingMore {
    private String title;
    private String rating;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
