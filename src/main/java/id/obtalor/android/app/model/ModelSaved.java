/*
 * Represents one saved item as thirteen independent strings with one getter and one setter each.
 * Setters store values as given, getters return them as stored, and a fresh instance has all of
 * them null, so callers must cope with any field being unset.
 */
package id.obtalor.android.app.model;

public class ModelSaved {
    private String created_at;
    private String date_event;
    /**
     * Kept as text and returned exactly as stored; this class does no lookup with it.
     */
    private String id_ref;
    private String img;
    private String location;
    /**
     * Stored as text, so a value such as "150000" must be parsed before totals or comparisons, and
     * any display formatting is left to callers.
     */
    private String price;
    private String slug;
    /**
     * time_start and time_end are separate strings with no ordering kept between them, so an end
     * earlier than the start is stored as given.
     */
    private String time_end;
    private String time_start;
    private String title;
    /**
     * type and type_event are distinct fields; setting one leaves the other untouched.
     */
    private String type;
    private String type_event;
    private String venue_name;

    public String getCreated_at() {
        return created_at;
    }

    public String getDate_event() {
        return date_event;
    }

    public String getId_ref() {
        return id_ref;
    }

    public String getImg() {
        return img;
    }

    public String getLocation() {
        return location;
    }

    public String getPrice() {
        return price;
    }

    public String getSlug() {
        return slug;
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

    public String getType() {
        return type;
    }

    public String getType_event() {
        return type_event;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate_event(String date_event) {
        this.date_event = date_event;
    }

    public void setId_ref(String id_ref) {
        this.id_ref = id_ref;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSlug(String slug) {
        this.slug = slug;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setType_event(String type_event) {
        this.type_event = type_event;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }
}
