/*
 * Describes one voucher option as twenty-five strings covering price and discount, isrefund and
 * isreservation, inclusion lists, validity settings and policy text. Every setter stores its value
 * unchanged and every getter returns it unchanged; even the is-prefixed fields are strings, not
 * booleans. No field constrains another: a range end earlier than its start, for instance, is
 * stored as given.
 */
package id.obtalor.android.app.model;

public class ModelVoucherExpen {
    private String available;
    private String description;
    /**
     * discount and price are separate text fields; any amount combining them needs both parsed
     * first, and null or non-numeric text makes Integer.parseInt throw.
     */
    private String discount;
    private String id;
    private String id_expen;
    /**
     * includes and not_includes are each stored as a single string; any splitting into items is
     * left to whoever reads them.
     */
    private String includes;
    /**
     * Despite the is prefix, isrefund, isreservation and isvalid_date_visit are strings, so a test
     * must compare text; calling equals on the constant rather than on the field returns false
     * instead of throwing when the field is null.
     */
    private String isrefund;
    private String isreservation;
    private String isvalid_date_visit;
    /**
     * naming_day is text returned exactly as stored; this class derives nothing from it.
     */
    private String naming_day;
    private String not_includes;
    private String price;
    /**
     * The range uses three strings, range_date_start, range_date_end and range_date_type, stored
     * independently, so an end earlier than its start is kept as given.
     */
    private String range_date_end;
    private String range_date_start;
    private String range_date_type;
    /**
     * redeem_info, reservation_info and reservation_policy are free text returned exactly as set,
     * or null if never set.
     */
    private String redeem_info;
    private String reservation_info;
    private String reservation_policy;
    private String title;
    private String tnc;
    private String type;
    /**
     * valid_day, valid_period, valid_period_date and valid_period_type are four independent
     * strings; this class combines none of them, so a valid_period of "30" stays the text "30"
     * until a caller parses it.
     */
    private String valid_day;
    private String valid_period;
    private String valid_period_date;
    private String valid_period_type;

    public String getAvailable() {
        return available;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getId_expen() {
        return id_expen;
    }

    public String getIncludes() {
        return includes;
    }

    public String getIsrefund() {
        return isrefund;
    }

    public String getIsreservation() {
        return isreservation;
    }

    public String getIsvalid_date_visit() {
        return isvalid_date_visit;
    }

    public String getNaming_day() {
        return naming_day;
    }

    public String getNot_includes() {
        return not_includes;
    }

    public String getPrice() {
        return price;
    }

    public String getRange_date_end() {
        return range_date_end;
    }

    public String getRange_date_start() {
        return range_date_start;
    }

    public String getRange_date_type() {
        return range_date_type;
    }

    public String getRedeem_info() {
        return redeem_info;
    }

    public String getReservation_info() {
        return reservation_info;
    }

    public String getReservation_policy() {
        return reservation_policy;
    }

    public String getTitle() {
        return title;
    }

    public String getTnc() {
        return tnc;
    }

    public String getType() {
        return type;
    }

    public String getValid_day() {
        return valid_day;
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

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_expen(String id_expen) {
        this.id_expen = id_expen;
    }

    public void setIncludes(String includes) {
        this.includes = includes;
    }

    public void setIsrefund(String isrefund) {
        this.isrefund = isrefund;
    }

    public void setIsreservation(String isreservation) {
        this.isreservation = isreservation;
    }

    public void setIsvalid_date_visit(String isvalid_date_visit) {
        this.isvalid_date_visit = isvalid_date_visit;
    }

    public void setNaming_day(String naming_day) {
        this.naming_day = naming_day;
    }

    public void setNot_includes(String not_includes) {
        this.not_includes = not_includes;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRange_date_end(String range_date_end) {
        this.range_date_end = range_date_end;
    }

    public void setRange_date_start(String range_date_start) {
        this.range_date_start = range_date_start;
    }

    public void setRange_date_type(String range_date_type) {
        this.range_date_type = range_date_type;
    }

    public void setRedeem_info(String redeem_info) {
        this.redeem_info = redeem_info;
    }

    public void setReservation_info(String reservation_info) {
        this.reservation_info = reservation_info;
    }

    public void setReservation_policy(String reservation_policy) {
        this.reservation_policy = reservation_policy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid_day(String valid_day) {
        this.valid_day = valid_day;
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
