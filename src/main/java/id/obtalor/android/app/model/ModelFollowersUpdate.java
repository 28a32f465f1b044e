/*
 * Stores seven String values describing one update entry, each written through a setter and read
 * through a getter with no validation or conversion. Only the default constructor exists, so an
 * instance starts with every field null, and a read before the matching set returns null.
 */
package id.obtalor.android.app.model;

public class ModelFollowersUpdate {

    private String id_event;
    private String img_profile;
    private String name_profile;
    private String img_banner;
    private String type;
    private String title;
    /**
     * date_event is kept as raw text, and any formatting or comparison of dates happens outside
     * this class.
     */
    private String date_event;


    public String getDate_event() {
        return date_event;
    }

    public String getId_event() {
        return id_event;
    }

    public String getImg_banner() {
        return img_banner;
    }

    public String getImg_profile() {
        return img_profile;
    }

    public String getName_profile() {
        return name_profile;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public void setImg_banner(String img_banner) {
        this.img_banner = img_banner;
    }

    public void setImg_profile(String img_profile) {
        this.img_profile = img_profile;
    }

    public void setName_profile(String name_profile) {
        this.name_profile = name_profile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
