package id.obtalor.android.app.model;

/** A review of an experience, with its helpful votes (ModelHelpfulReview). */
public class ModelExpenReview extends ModelHelpfulReview {
    private String expen_name;

    public String getExpen_name() {
        return expen_name;
    }

    public void setExpen_name(String expen_name) {
        this.expen_name = expen_name;
    }
}
