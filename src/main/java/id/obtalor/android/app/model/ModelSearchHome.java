/*
 * Carries one search result as ten strings with plain getters and setters; values are stored and
 * returned untouched, and every field is null until set.
 */
package id.obtalor.android.app.model;

public class ModelSearchHome {
    /**
     * Held separately from price, so showing an amount needs both: a price such as "25000" and
     * whatever currency string was set, combined by the caller.
     */
    private String currency;
    private String date_event;
    private String id;
    private String img;
    private String price;
    private String regency;
    /**
     * stype and type are separate fields with no link between them here; setting one never changes
     * the other.
     */
    private String stype;
    private String title;
    private String type;
    /**
     * Independent of type; setType does not update it.
     */
    private String type_title;

    public String getCurrency() {
        return currency;
    }

    public String getDate_event() {
        return date_event;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getRegency() {
        return regency;
    }

    public String getStype() {
        return stype;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_title() {
        return type_title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegency(String regency) {
        this.regency = regency;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }
}
