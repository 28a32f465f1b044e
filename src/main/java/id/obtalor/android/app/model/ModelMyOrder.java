/*
 * Holds one order row as twenty-one String fields, each with a getter and a setter and no other
 * logic. Only the default constructor exists, so every field starts null. A group of fields that a
 * given order never sets stays null, so readers must check before use. type_order is stored beside
 * the groups, but nothing here ties its value to which groups are filled.
 */
package id.obtalor.android.app.model;

public class ModelMyOrder {
    private String id;
    private String img;
    private String title;
    private String date_event;
    private String status;
    private String type_order;


    /**
     * valid_date_start and valid_date_end are separate strings, and nothing checks that the end is
     * not before the start.
     */
    private String valid_date_start;
    private String valid_date_end;
    private String date_order;
    /**
     * total_ticket is a count kept as text, so any arithmetic on it needs parsing first.
     */
    private String total_ticket;


    /**
     * check_in_date, check_out_date and night are stored independently, and night is not computed
     * from the two dates here, so a caller changing one must update the others itself.
     */
    private String check_in_date;
    private String check_out_date;
    /**
     * room_qty, adult_qty and children_qty are counts stored as strings, with no range or
     * non-negative check.
     */
    private String room_qty;
    private String adult_qty;
    private String children_qty;
    private String night;
    /**
     * time_left is stored text that is not recomputed as time passes, so it only reflects the
     * value last set.
     */
    private String time_left;

    /**
     * valid_period, valid_period_type and valid_period_date are kept separately, and nothing
     * derives the date from the period and its type, so the caller must set all three
     * consistently.
     */
    private String selected_date;
    private String valid_period_date;
    private String valid_period;
    private String valid_period_type;

    public String getAdult_qty() {
        return adult_qty;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public String getCheck_out_date() {
        return check_out_date;
    }

    public String getChildren_qty() {
        return children_qty;
    }

    public String getDate_event() {
        return date_event;
    }

    public String getDate_order() {
        return date_order;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNight() {
        return night;
    }

    public String getRoom_qty() {
        return room_qty;
    }

    public String getSelected_date() {
        return selected_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTime_left() {
        return time_left;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public String getType_order() {
        return type_order;
    }

    public String getValid_date_end() {
        return valid_date_end;
    }

    public String getValid_date_start() {
        return valid_date_start;
    }

    public String getValid_period() {
        return valid_period;
    }

    public String getValid_period_date() {
        return valid_period_date;
    }

    public String getValid_period_type() {
        return valid_period_type;
    }

    public void setAdult_qty(String adult_qty) {
        this.adult_qty = adult_qty;
    }

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public void setCheck_out_date(String check_out_date) {
        this.check_out_date = check_out_date;
    }

    public void setChildren_qty(String children_qty) {
        this.children_qty = children_qty;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public void setDate_order(String date_order) {
        this.date_order = date_order;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public void setRoom_qty(String room_qty) {
        this.room_qty = room_qty;
    }

    public void setSelected_date(String selected_date) {
        this.selected_date = selected_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime_left(String time_left) {
        this.time_left = time_left;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }

    public void setType_order(String type_order) {
        this.type_order = type_order;
    }

    public void setValid_date_end(String valid_date_end) {
        this.valid_date_end = valid_date_end;
    }

    public void setValid_date_start(String valid_date_start) {
        this.valid_date_start = valid_date_start;
    }

    public void setValid_period(String valid_period) {
        this.valid_period = valid_period;
    }

    public void setValid_period_date(String valid_period_date) {
        this.valid_period_date = valid_period_date;
    }

    public void setValid_period_type(String valid_period_type) {
        this.valid_period_type = valid_period_type;
    }
}
