/*
 * Holds a speaker's id, name, contact details, profession, description, two social links, linked
 * user id and picture as nine Strings with plain setters. Nothing is checked, and each field is
 * null until its setter runs, so a view must allow for any of them being missing.
 */
package id.obtalor.android.app.model;

/** A speaker or moderator of an event. */
public class ModelSpeaker {
    private String id;
    private String name;
    /**
     * The email is stored as given, with no format check.
     */
    private String email;
    private String profession;
    private String description;
    /**
     * Both social links are stored as raw text; nothing here checks or completes them.
     */
    private String link_linkedin;
    private String link_ig;
    /**
     * id_user is separate from id: id identifies this speaker entry, while id_user points at a
     * user record and may be null.
     */
    private String id_user;
    /**
     * img is stored as text and may be null.
     */
    private String img;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink_linkedin() {
        return link_linkedin;
    }

    public void setLink_linkedin(String link_linkedin) {
        this.link_linkedin = link_linkedin;
    }

    public String getLink_ig() {
        return link_ig;
    }

    public void setLink_ig(String link_ig) {
        this.link_ig = link_ig;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
