package id.obtalor.android.app.model;

/**
 * One choice of a title list (Mr, Mrs, ...).
 */
public class ModelSelectTitle {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
