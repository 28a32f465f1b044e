/*
 * Holds one event listing for display: event and merchant ids, an event type and type title, the
 * merchant name and image, the event image and title, a price with its currency, and the date with
 * start and end times. Every field is a string with a plain getter and setter. Only the implicit
 * constructor exists, so unset fields stay null.
 */
package id.obtalor.android.app.model;

public class ModelPopulerEvent {
    private String id_event;
    private String id_merchant;
    private String type_event;
    private String merchant_img;
    private String img;
    private String title;
    /**
     * price and currency are separate strings; nothing here joins or formats them, so a reader
     * must pair them when showing a price.
     */
    private String price;
    /**
     * The date and the two times are split across three strings with no parsing, so nothing here
     * checks that time_end falls after time_start.
     */
    private String date_event;
    private String time_start;
    private String time_end;
    private String currency;
    private String type_title;
    private String merchant_name;

    public String getCurrency() {
        return currency;
    }

    public String getDate_event() {
        return date_event;
    }

    public String getId_event() {
        return id_event;
    }

    public String getId_merchant() {
        return id_merchant;
    }

    public String getImg() {
        return img;
    }

    public String getMerchant_img() {
        return merchant_img;
    }

    public String getPrice() {
        return price;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTitle() {
        return title;
    }

    public String getType_title() {
        return type_title;
    }

    public String getType_event() {
        return type_event;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public void setId_merchant(String id_merchant) {
        this.id_merchant = id_merchant;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMerchant_img(String merchant_img) {
        this.merchant_img = merchant_img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public void setType_event(String type_event) {
        this.type_event = type_event;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }
}
