/*
 * Describes one room line of an order as strings plus a Boolean expanded flag, each reachable
 * through a plain getter and setter with no conversion or checks.
 */
package id.obtalor.android.app.model;

public class ModelRoomHotelOrderDetail {
    /**
     * A Boolean wrapper, not a primitive, so it starts null; assigning getExpanded() to a boolean
     * or testing it in an if before setExpanded is called throws NullPointerException on unboxing.
     */
    private Boolean expanded;
    private String guest_name;
    private String id;
    private String max_capacity;
    private String night;
    private String price;
    /**
     * Like night and price, kept as text; a value such as "2" must be parsed to 2 before any
     * arithmetic, and null or non-numeric text makes parsing throw.
     */
    private String qty;
    private String room_name;

    public Boolean getExpanded() {
        return expanded;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public String getId() {
        return id;
    }

    public String getMax_capacity() {
        return max_capacity;
    }

    public String getNight() {
        return night;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public void setGuest_name(String guest_name) {
        this.guest_name = guest_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax_capacity(String max_capacity) {
        this.max_capacity = max_capacity;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
