/*
 * A mutable bean whose string fields start null, while the checked flag starts false and img_dr
 * starts 0, so a fresh instance reads as unchecked.
 */
package id.obtalor.android.app.model;

/** A choice of a category list (a chip, filter or special request option) and whether it is checked. */
public class ModelCategory {
    private String id;
    private String name;
    private String slug;
    /**
     * Only setChecked changes this flag. Nothing here keeps just one item of a list checked, so
     * any number of items can be true at once.
     */
    private boolean checked;
    private String subtitle;
    /**
     * img and img_dr are separate: setting one leaves the other untouched, and img_dr stays 0 if
     * it is never set.
     */
    private String img;
    private int img_dr;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImg_dr() {
        return img_dr;
    }

    public void setImg_dr(int img_dr) {
        this.img_dr = img_dr;
    }
}
