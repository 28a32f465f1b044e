/*
 * Holds one rating aspect's id, title and score as text, with setters that store values unchecked.
 */
package id.obtalor.android.app.model;

/** One rating aspect (its title) and its score. */
public class ModelRating {
    private String id;
    private String title;
    /**
     * The score is text, such as "4", and must be parsed before averaging.
     */
    private String rating;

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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
