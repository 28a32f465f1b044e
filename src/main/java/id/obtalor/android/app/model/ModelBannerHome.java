/*
 * Carries one banner's fields in a mutable bean with a default constructor. Every field starts
 * null until its setter runs, and no setter checks its input.
 */
package id.obtalor.android.app.model;

/**
 * One home banner: a promotion (opens its promotion by id_ref) or a link, with its image.
 */
public class ModelBannerHome {
    private String id;
    private String name;
    /**
     * Nothing here ties the type value to which of link or id_ref is filled, so a reader must
     * check the one it needs for null.
     */
    private String type;
    private String link;
    /**
     * The code is kept as given, with no trimming or case change.
     */
    private String promotion_code;
    private String id_ref;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public void setPromotion_code(String promotion_code) {
        this.promotion_code = promotion_code;
    }

    public String getId_ref() {
        return id_ref;
    }

    public void setId_ref(String id_ref) {
        this.id_ref = id_ref;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
