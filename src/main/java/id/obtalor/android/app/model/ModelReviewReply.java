/*
 * Holds the reply attached to a review as five text fields with plain getters and setters; nothing
 * is parsed, so the two timestamp fields stay in whatever string form they were given.
 */
package id.obtalor.android.app.model;

public class ModelReviewReply {
    /**
     * Null until set; comparing created_at with updated_at needs the caller to parse both strings
     * first.
     */
    private String created_at;
    private String img_profile;
    private String name;
    private String reply;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getImg_profile() {
        return img_profile;
    }

    public String getName() {
        return name;
    }

    public String getReply() {
        return reply;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImg_profile(String img_profile) {
        this.img_profile = img_profile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
