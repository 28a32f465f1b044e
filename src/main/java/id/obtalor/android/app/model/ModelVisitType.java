package id.obtalor.android.app.model;

/** A kind of visit to choose in a review form (one row of its visit_type list). */
public class ModelVisitType {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
