package id.obtalor.android.app.model;

/** A refund reason: its id, title, explanation and the slug sent with the request. */
public class ModelReason {
    private final String id;
    private final String title;
    private final String detail;
    private final String slug;

    public ModelReason(String id, String title, String detail, String slug) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.slug = slug;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getSlug() {
        return slug;
    }
}
