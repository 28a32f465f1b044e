/*
 * Holds one saved car rental search as strings: its id, title, a set_driver value, type, pickup
 * date, slug, pickup hour and minute, and a created_at value. Instances come either empty, with
 * every field null, or from the nine-argument constructor, and afterwards change only through
 * setters.
 */
package id.obtalor.android.app.model;

public class ModelRecentlySearchedCarRental {

    private String id;
    private String title;
    private String set_driver;
    private String type;
    /**
     * The pickup moment is split into pickup_date, pickup_hour and pickup_minute. Nothing here
     * joins, parses or range-checks them, so an hour of "25" is stored unchanged.
     */
    private String pickup_date;
    private String slug;
    private String pickup_hour;
    private String pickup_minute;
    private String created_at;

    public ModelRecentlySearchedCarRental(){}

    /**
     * All nine parameters are String and follow field order, so slug sits sixth between
     * pickup_date and pickup_hour, and a swap compiles without error.
     */
    public ModelRecentlySearchedCarRental(String id, String title, String set_driver, String type, String pickup_date, String slug, String pickup_hour, String pickup_minute, String created_at){
        this.id = id;
        this.title = title;
        this.set_driver = set_driver;
        this.type = type;
        this.pickup_date = pickup_date;
        this.slug = slug;
        this.pickup_hour = pickup_hour;
        this.pickup_minute = pickup_minute;
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getPickup_date() {
        return pickup_date;
    }

    public String getPickup_hour() {
        return pickup_hour;
    }

    public String getPickup_minute() {
        return pickup_minute;
    }

    public String getSet_driver() {
        return set_driver;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPickup_date(String pickup_date) {
        this.pickup_date = pickup_date;
    }

    public void setPickup_hour(String pickup_hour) {
        this.pickup_hour = pickup_hour;
    }

    public void setPickup_minute(String pickup_minute) {
        this.pickup_minute = pickup_minute;
    }

    public void setSet_driver(String set_driver) {
        this.set_driver = set_driver;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
