package id.obtalor.android.app.model;

/**
 * One chip of a chip group: the view id it gets (its position), the record id, the shown name and
 * the slug sent back when it is chosen.
 */
public class ModelChipGroup {
    private int id;
    private String _id;
    private String name;
    private String slug;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
