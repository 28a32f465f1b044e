/*
 * Holds one streaming product as six text fields with plain getters and setters and no checks.
 * Each field stays null until its setter runs, so code that displays the product must allow for a
 * missing price, link or image.
 */
package id.obtalor.android.app.model;

/** A streaming product in the home lists and the explore results. */
public class ModelPopulerStreaming {
    private String id;
    private String title;
    /**
     * The price is text and must be parsed before it can be compared or sorted numerically.
     */
    private String price;
    /**
     * slug and link are set separately, and neither is derived from the other or from the title.
     */
    private String slug;
    private String link;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
