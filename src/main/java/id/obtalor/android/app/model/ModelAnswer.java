package id.obtalor.android.app.model;

/**
 * One answer choice of a feedback question.
 */
public class ModelAnswer {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
