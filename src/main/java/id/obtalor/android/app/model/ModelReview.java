/*
 * Holds one review as text fields, a nested ModelReviewReply and a selected flag. Setters store
 * values unchanged and getters return them unchanged, so nothing is parsed or checked here.
 */
package id.obtalor.android.app.model;

public class ModelReview {
    private String count_helpful;
    private String date;
    private String fullname;
    private String helpful;
    private String id;
    private String photo_profile;
    /**
     * rating and count_helpful are text, so a value such as "4" must be parsed to 4 before any
     * arithmetic; null or non-numeric text makes Integer.parseInt throw.
     */
    private String rating;
    /**
     * Null until setReply runs; getReply returns this same object, so edits made through it show
     * up on this review.
     */
    private ModelReviewReply reply;
    private String review;
    /**
     * Package-private with no initializer: it starts false, and same-package classes may change it
     * without calling setSelected.
     */
    boolean selected;

    public String getCount_helpful() {
        return count_helpful;
    }

    public String getDate() {
        return date;
    }

    public String getFullname() {
        return fullname;
    }

    public String getHelpful() {
        return helpful;
    }

    public String getId() {
        return id;
    }

    public String getPhoto_profile() {
        return photo_profile;
    }

    public String getRating() {
        return rating;
    }

    public ModelReviewReply getReply() {
        return reply;
    }

    public String getReview() {
        return review;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount_helpful(String count_helpful) {
        this.count_helpful = count_helpful;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setHelpful(String helpful) {
        this.helpful = helpful;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto_profile(String photo_profile) {
        this.photo_profile = photo_profile;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReply(ModelReviewReply reply) {
        this.reply = reply;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
