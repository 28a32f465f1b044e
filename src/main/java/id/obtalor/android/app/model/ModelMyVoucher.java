/*
 * Holds one voucher entry as seven String values, each with a getter and a setter, all starting
 * null under the default constructor.
 */
package id.obtalor.android.app.model;

public class ModelMyVoucher {

    private String id;
    private String img;
    private String title;
    /**
     * start_period and end_period are unparsed text, and no check keeps the start before the end.
     */
    private String start_period;
    private String end_period;
    private String type;
    /**
     * point is a number kept as text, so comparing or subtracting points needs parsing by the
     * caller.
     */
    private String point;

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
