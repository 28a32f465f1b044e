/*
 * Keeps seven String values for one entry plus a boolean selection flag, all accessed through
 * plain getters and setters.
 */
package id.obtalor.android.app.model;

public class ModelFollowing {

    private String img_profile;
    private String name_profile;
    private String address;
    private String detail;

    private String type;

    private String id_ref;
    /**
     * follow is stored as a String rather than a boolean, so callers compare its text themselves,
     * and nothing here limits it to particular values.
     */
    private String follow;

    /**
     * This flag starts false and is package-private, so same-package classes can set it directly
     * as well as through setDiPilih; its getter is named isDiPilih.
     */
    boolean diPilih = false;

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public String getFollow() {
        return follow;
    }

    public String getId_ref() {
        return id_ref;
    }

    public String getImg_profile() {
        return img_profile;
    }

    public String getName_profile() {
        return name_profile;
    }

    public String getType() {
        return type;
    }

    public boolean isDiPilih() {
        return diPilih;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDiPilih(boolean diPilih) {
        this.diPilih = diPilih;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setId_ref(String id_ref) {
        this.id_ref = id_ref;
    }

    public void setImg_profile(String img_profile) {
        this.img_profile = img_profile;
    }

    public void setName_profile(String name_profile) {
        this.name_profile = name_profile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
