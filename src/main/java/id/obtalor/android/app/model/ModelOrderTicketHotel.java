/*
 * Holds one room line of an order as strings: its id, room type id and room id, room name and
 * description, and the quantity, net rate, price, discount and sub_total. The empty constructor
 * leaves all ten fields null and the full constructor sets them all at once. Each field then has
 * its own getter and setter, with no checks.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketHotel {

    private String id;
    private String id_room_type;
    private String id_room;
    private String room_name;
    private String description;
    private String qty;
    private String price_net_rate;
    private String price;
    private String disc;
    /**
     * sub_total is stored, not derived, so changing qty or price through a setter leaves it as it
     * was.
     */
    private String sub_total;

    public ModelOrderTicketHotel() {

    }

    /**
     * All ten parameters are String, so order is the only guard. For a call ending "2", "90",
     * "100", "0", "200", qty is "2", price_net_rate "90", price "100", disc "0" and sub_total
     * "200".
     */
    public ModelOrderTicketHotel(String id, String id_room_type, String id_room, String room_name, String description, String qty, String price_net_rate, String price, String disc, String sub_total) {
        this.id = id;
        this.id_room_type = id_room_type;
        this.id_room = id_room;
        this.room_name = room_name;
        this.description = description;
        this.qty = qty;
        this.price_net_rate = price_net_rate;
        this.price = price;
        this.disc = disc;
        this.sub_total = sub_total;
    }

    public String getDescription() {
        return description;
    }

    public String getDisc() {
        return disc;
    }

    public String getId() {
        return id;
    }

    public String getId_room() {
        return id_room;
    }

    public String getId_room_type() {
        return id_room_type;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_net_rate() {
        return price_net_rate;
    }

    public String getQty() {
        return qty;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_room(String id_room) {
        this.id_room = id_room;
    }

    public void setId_room_type(String id_room_type) {
        this.id_room_type = id_room_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_net_rate(String price_net_rate) {
        this.price_net_rate = price_net_rate;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }
}
