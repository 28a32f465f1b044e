/*
 * Holds six text values for one item (an id, title, image reference, type and a start and end
 * period) behind plain getters and setters, with only Java's implicit constructor, so every field
 * starts null until set.
 */
package id.obtalor.android.app.model;

public class ModelCynovo {
    private String id;
    private String title;
    private String img;
    private String type;
    /**
     * Both period bounds are kept as raw strings; nothing here parses them or checks that start
     * comes before end.
     */
    private String start_period;
    private String end_period;

    public String getEnd_period() {
        return end_period;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getStart_period() {
        return start_period;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setEnd_period(String end_period) {
        this.end_period = end_period;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStart_period(String start_period) {
        this.start_period = start_period;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
