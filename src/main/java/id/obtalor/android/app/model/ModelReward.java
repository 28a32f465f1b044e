/*
 * Carries one reward record as seven strings with matching getters and setters; no field is
 * checked or converted, and a new instance has every field null.
 */
package id.obtalor.android.app.model;

public class ModelReward {

    private String end_period;
    private String id;
    private String img;
    /**
     * Stored as text, so a value such as "500" must be parsed before it is added or compared; null
     * makes Integer.parseInt throw.
     */
    private String point;
    /**
     * start_period and end_period are separate strings; an end before the start is stored as
     * given.
     */
    private String start_period;
    private String title;
    private String type;

    public String getEnd_period() {
        return end_period;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPoint() {
        return point;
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

    public void setPoint(String point) {
        this.point = point;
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
