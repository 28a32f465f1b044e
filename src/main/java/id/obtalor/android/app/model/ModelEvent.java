/*
 * Holds fourteen string fields for one event in a mutable bean with a default constructor. Every
 * field starts null and changes only through its own setter, which stores any value, empty or
 * null, without checks.
 */
package id.obtalor.android.app.model;

/** An event row of an organizer or performer list. */
public class ModelEvent {
    private String id;
    private String title;
    private String type_event;
    /**
     * The date and times stay text in whatever format arrives, and nothing checks that time_start
     * comes before time_end.
     */
    private String date_event;
    private String time_start;
    private String time_end;
    /**
     * Currency and price are kept apart, both as text, so to show or add up a price the caller
     * must pair them and parse price first.
     */
    private String currency;
    private String price;
    private String venue;
    /**
     * as and participant are free text; no allowed values and no numeric form are enforced.
     */
    private String as;
    private String participant;
    /**
     * The link may be null or empty, so a caller must check it before opening it.
     */
    private String link;
    /**
     * merchant_name is a separate copy held on each event, and nothing here keeps it in step with
     * any other record.
     */
    private String merchant_name;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
