/*
 * Holds sixteen string fields for one certificate in a mutable bean with a default constructor.
 * Each field starts null and changes only through its own setter, with no checks on what is
 * stored.
 */
package id.obtalor.android.app.model;

/**
 * One certificate of an attended event: the event, its status and the certificate, slides and video links.
 */
public class ModelCertificate {
    /**
     * id names this record and id_event names the event it belongs to. The two are kept apart, and
     * neither is derived from the other.
     */
    private String id;
    private String id_event;
    /**
     * The title and merchant_name are stored as given, empty strings included.
     */
    private String title;
    private String merchant_name;
    private String type_event;
    /**
     * The date and times are text in whatever format was stored, and nothing checks that
     * time_start comes before time_end.
     */
    private String date_event;
    private String time_start;
    private String time_end;
    /**
     * The status is free text. No allowed values are enforced here, so callers must compare the
     * exact string.
     */
    private String status;
    /**
     * Each link field may be null or empty on its own, so a caller must check each one before
     * opening it.
     */
    private String link_certificat;
    private String link_ppt;
    private String link_video;
    /**
     * add_linkedin and add_linkedin_link are set separately, and filling one never fills the
     * other.
     */
    private String add_linkedin;
    private String add_linkedin_link;
    private String img;
    /**
     * Kept as the received string; no parsing happens here.
     */
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getType_event() {
        return type_event;
    }

    public void setType_event(String type_event) {
        this.type_event = type_event;
    }

    public String getDate_event() {
        return date_event;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink_certificat() {
        return link_certificat;
    }

    public void setLink_certificat(String link_certificat) {
        this.link_certificat = link_certificat;
    }

    public String getLink_ppt() {
        return link_ppt;
    }

    public void setLink_ppt(String link_ppt) {
        this.link_ppt = link_ppt;
    }

    public String getLink_video() {
        return link_video;
    }

    public void setLink_video(String link_video) {
        this.link_video = link_video;
    }

    public String getAdd_linkedin() {
        return add_linkedin;
    }

    public void setAdd_linkedin(String add_linkedin) {
        this.add_linkedin = add_linkedin;
    }

    public String getAdd_linkedin_link() {
        return add_linkedin_link;
    }

    public void setAdd_linkedin_link(String add_linkedin_link) {
        this.add_linkedin_link = add_linkedin_link;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
