/*
 * Holds one saved hotel search: the place searched for (its title, description, type, slug,
 * coordinates and property count), the stay asked for (dates, rooms and guests) and the time it
 * was saved. Every field is a String set through a setter with no checks, so a caller that
 * restores a search must parse the counts, dates and coordinates itself. A field that was never
 * set is null.
 */
package id.obtalor.android.app.model;

/** A hotel search kept in the recent searches table: the place and the stay searched for. */
public class ModelRecentlySearchedHotel {
    private String id;
    private String title;
    private String description;
    /**
     * type tells what kind of place was searched; total_property holds the number of properties as
     * text.
     */
    private String type;
    private String total_property;
    private String slug;
    /**
     * Both dates are text, and nothing checks that check_out_date falls after check_in_date.
     */
    private String check_in_date;
    private String check_out_date;
    /**
     * The room and guest counts are text; for example, "1", "2" and "0" parse to one room for two
     * adults and no children.
     */
    private String room;
    private String adult;
    private String children;
    /**
     * lat and lng are text; Double.parseDouble throws a NullPointerException on null and a
     * NumberFormatException on an empty string, so check them before parsing.
     */
    private String lat;
    private String lng;
    /**
     * created_at is stored unparsed; ordering recent searches by it needs parsing unless its
     * format already sorts as text.
     */
    private String created_at;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal_property() {
        return total_property;
    }

    public void setTotal_property(String total_property) {
        this.total_property = total_property;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public String getCheck_out_date() {
        return check_out_date;
    }

    public void setCheck_out_date(String check_out_date) {
        this.check_out_date = check_out_date;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
