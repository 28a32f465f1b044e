/*
 * Holds one flight order row as eight String values plus an int image value. All nine are set by a
 * single constructor and can be changed later through setters. Getters return the stored values as
 * they are, and no field is parsed or checked, so the times and the date stay whatever text the
 * caller passed.
 */
package id.obtalor.android.app.model;

public class ModelFlightOrder {

    private String id;
    private String title;
    private String plane_code;
    private String destination_code;
    private String destination;
    private String time_star;
    private String time_end;
    private String date;
    /**
     * Unlike the other fields this one is an int with package-private access, so classes in the
     * same package can read or write it directly without going through the setter.
     */
    int img;

    /**
     * There is no no-argument constructor, so every instance needs all nine values; since eight of
     * them are Strings, swapping time_star and time_end still compiles and silently stores them
     * reversed.
     */
    public ModelFlightOrder(String id, String title, String plane_code, String destination_code, String destination,
                            String time_star, String time_end, String date, int img) {
        this.id = id;
        this.title = title;
        this.plane_code = plane_code;
        this.destination_code = destination_code;
        this.destination = destination;
        this.time_star = time_star;
        this.time_end = time_end;
        this.date = date;
        this.img = img;
    }


    public String getDate() {
        return date;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination_code() {
        return destination_code;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getPlane_code() {
        return plane_code;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTime_star() {
        return time_star;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestination_code(String destination_code) {
        this.destination_code = destination_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setPlane_code(String plane_code) {
        this.plane_code = plane_code;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTime_star(String time_star) {
        this.time_star = time_star;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
