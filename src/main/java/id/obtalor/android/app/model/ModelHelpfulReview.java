/*
 * Holds the text, rating, author, date, picture and vote data shared by reviews; being abstract,
 * it is only created through a subclass, which adds the name of what was reviewed. Each field is
 * set through a setter with no checks. Every field except selected is a String, so callers must
 * parse the rating and the counts before doing any arithmetic with them.
 */
package id.obtalor.android.app.model;

/** What a review of an event (ModelEventReview) and of an experience (ModelExpenReview) hold, with its helpful votes. */
public abstract class ModelHelpfulReview {
    private String id;
    private String review;
    /**
     * The rating is text, such as "4.5", and must be parsed before it can be compared or averaged.
     */
    private String rating;
    private String name_user;
    private String img_user;
    private String created_at;
    private String img;
    /**
     * helpful and count_helpful are set separately; changing one never updates the other, so a
     * caller that records a vote must update both.
     */
    private String helpful;
    private String count_helpful;
    /**
     * count_replay holds the reply count as text and is null until set.
     */
    private String count_replay;
    /**
     * Unlike the other fields this is a primitive, so it starts as false, is never null and
     * changes only through setSelected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getName_user() {
        return name_user;
    }

    public void setName_user(String name_user) {
        this.name_user = name_user;
    }

    public String getImg_user() {
        return img_user;
    }

    public void setImg_user(String img_user) {
        this.img_user = img_user;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHelpful() {
        return helpful;
    }

    public void setHelpful(String helpful) {
        this.helpful = helpful;
    }

    public String getCount_helpful() {
        return count_helpful;
    }

    public void setCount_helpful(String count_helpful) {
        this.count_helpful = count_helpful;
    }

    public String getCount_replay() {
        return count_replay;
    }

    public void setCount_replay(String count_replay) {
        this.count_replay = count_replay;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
