/*
 * Holds one facility as five text fields behind plain getters and setters, with no checks, so
 * every field is null until its setter runs and any value, empty or not, is stored as given.
 */
package id.obtalor.android.app.model;

/** A facility of a hotel or room (with its group: facility_type and its icon). */
public class ModelFacility {
    private String id;
    private String name;
    /**
     * img is the facility's own picture, kept apart from facility_type_img, which belongs to its
     * group, so a facility and its group can each show their own picture.
     */
    private String img;
    /**
     * Facilities that share this text share a group; the class does no grouping itself.
     */
    private String facility_type;
    private String facility_type_img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFacility_type() {
        return facility_type;
    }

    public void setFacility_type(String facility_type) {
        this.facility_type = facility_type;
    }

    public String getFacility_type_img() {
        return facility_type_img;
    }

    public void setFacility_type_img(String facility_type_img) {
        this.facility_type_img = facility_type_img;
    }
}
