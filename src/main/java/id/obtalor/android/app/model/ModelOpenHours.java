/*
 * Holds one opening-hours entry as seven String values with a getter and a setter each and no
 * other logic. All values start null.
 */
package id.obtalor.android.app.model;

public class ModelOpenHours {

    private String id;
    /**
     * day_en and day_in are set independently, and nothing keeps them in step.
     */
    private String day_en;
    private String day_in;
    /**
     * start_time and end_time are text and are never compared or parsed here.
     */
    private String start_time;
    private String end_time;
    /**
     * open and today are strings rather than booleans, so callers compare their text themselves.
     */
    private String open;
    private String today;

    public String getDay_en() {
        return day_en;
    }

    public String getDay_in() {
        return day_in;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getOpen() {
        return open;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getToday() {
        return today;
    }

    public void setDay_en(String day_en) {
        this.day_en = day_en;
    }

    public void setDay_in(String day_in) {
        this.day_in = day_in;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
