/*
 * Holds one row of a hotel room list: room and room type ids and names, a description, prices and
 * discount, size and guest data, amenity and policy values, quantity, capacity, an image list and
 * a selection flag. Every value except the image list and the flag is a String set through a
 * setter with no checks, so callers must parse numbers and compare flags as text. The image list
 * is held by reference, and the selection flag is a primitive that starts as false.
 */
package id.obtalor.android.app.model;

import java.util.ArrayList;

/** A hotel room of a room list (room type header rows carry room_type_name and list_img only). */
public class ModelroomHotel {
    /**
     * id identifies the room; id_room_type ties it to its room type.
     */
    private String id;
    private String id_room_type;
    private String room_type_name;
    private String room_name;
    private String description;
    /**
     * price_net_rate, price and discount are stored independently, so this class works out no
     * final price.
     */
    private String price_net_rate;
    private String price;
    private String discount;
    /**
     * room_size, guest and max_capacity are text and must be parsed before any comparison, such as
     * checking whether "2" guests fit a max_capacity of "3".
     */
    private String room_size;
    private String guest;
    /**
     * breakfast, wifi, non_smoking, refund and pay_at_hotel are stored as text rather than
     * booleans, so callers compare their string values.
     */
    private String breakfast;
    private String wifi;
    private String non_smoking;
    private String refund;
    private String pay_at_hotel;
    /**
     * saved is text set independently of price and discount; nothing here computes it from them.
     */
    private String saved;
    /**
     * qty is text and has no bound checked against max_capacity or anything else.
     */
    private String qty;
    private String max_capacity;
    /**
     * The list is a raw ArrayList, so its elements come out as Object and callers must cast them.
     */
    private ArrayList list_img;
    /**
     * diPilih has package-private access, so classes in this package can change it without calling
     * setDiPilih.
     */
    boolean diPilih;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_room_type() {
        return id_room_type;
    }

    public void setId_room_type(String id_room_type) {
        this.id_room_type = id_room_type;
    }

    public String getRoom_type_name() {
        return room_type_name;
    }

    public void setRoom_type_name(String room_type_name) {
        this.room_type_name = room_type_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice_net_rate() {
        return price_net_rate;
    }

    public void setPrice_net_rate(String price_net_rate) {
        this.price_net_rate = price_net_rate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRoom_size() {
        return room_size;
    }

    public void setRoom_size(String room_size) {
        this.room_size = room_size;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getNon_smoking() {
        return non_smoking;
    }

    public void setNon_smoking(String non_smoking) {
        this.non_smoking = non_smoking;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getPay_at_hotel() {
        return pay_at_hotel;
    }

    public void setPay_at_hotel(String pay_at_hotel) {
        this.pay_at_hotel = pay_at_hotel;
    }

    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getMax_capacity() {
        return max_capacity;
    }

    public void setMax_capacity(String max_capacity) {
        this.max_capacity = max_capacity;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this room's images.
     */
    public ArrayList getList_img() {
        return list_img;
    }

    /**
     * Stores the given list by reference, so later changes made by the caller show through this
     * object.
     */
    public void setList_img(ArrayList list_img) {
        this.list_img = list_img;
    }

    public boolean isDiPilih() {
        return diPilih;
    }

    /**
     * This is the only way code outside the package can change diPilih.
     */
    public void setDiPilih(boolean diPilih) {
        this.diPilih = diPilih;
    }

}
