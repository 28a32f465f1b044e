/*
 * Holds one room line to send (id, room id, room name, description, net rate, price, discount and
 * quantity), all as strings and with no total field. Fields start null under the empty
 * constructor, or the eight-argument one sets them together.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketHotelSubmit {

    private String id;
    private String id_room;
    private String room_name;
    private String description;
    private String price_net_rate;
    private String price;
    private String disc;
    private String qty;

    public ModelOrderTicketHotelSubmit() {

    }

    /**
     * Parameter order follows the fields, so description is fourth and qty is last; with all
     * String parameters, a misplaced argument is not caught at compile time.
     */
    public ModelOrderTicketHotelSubmit(String id, String id_room, String room_name, String description, String price_net_rate, String price, String disc, String qty) {
        this.id = id;
        this.id_room = id_room;
        this.room_name = room_name;
        this.description = description;
        this.price_net_rate = price_net_rate;
        this.price = price;
        this.disc = disc;
        this.qty = qty;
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



    public String getPrice() {
        return price;
    }

    public String getPrice_net_rate() {
        return price_net_rate;
    }

    public String getQty() {
        return qty;
    }

    /**
     * The accessors for id_room and room_name are spelled getid_room, getroom_name, setid_room and
     * setroom_name, lowercase after get and set, and callers must use exactly these names.
     */
    public String getid_room() {
        return id_room;
    }

    public String getroom_name() {
        return room_name;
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

    public void setid_room(String id_room) {
        this.id_room = id_room;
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

    public void setroom_name(String room_name) {
        this.room_name = room_name;
    }
}
