package id.obtalor.android.app.model;

/** One sort option of a sort sheet: its id, the shown title and the slug the screen sends. */
public class ModelSort {
    private String id;
    private String title;
    private String slug;

    public ModelSort(String id, String title, String slug) {
        this.id = id;
        this.title = title;
        this.slug = slug;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }
}
