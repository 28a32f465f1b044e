/*
 * Holds one post's text, image, link and date as strings in a mutable bean. Each field starts null
 * until set.
 */
package id.obtalor.android.app.model;

/**
 * One blog post shown on Home: title, content, image, link and creation date.
 */
public class ModelBlog {
    private String title;
    private String content;
    private String img;
    private String link;
    /**
     * The date stays text with no format enforced, so ordering posts by it compares characters,
     * not dates, unless the caller parses it first.
     */
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
