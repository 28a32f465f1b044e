/*
 * Holds one chosen event ticket with its buyer's contact details, quantity, price and discount.
 * Every field is a String set through a setter with no checks, so each one stays null until it is
 * set.
 */
package id.obtalor.android.app.model;

/** A chosen event ticket as sent with the order (data_buyer). */
public class ModelOrderTicketEventSubmit {
    private String id;
    /**
     * id is this entry's own key, while id_event_ticket points at the kind of ticket that was
     * chosen.
     */
    private String id_event_ticket;
    /**
     * The buyer's email and phone are stored exactly as given, with no check on their format.
     */
    private String email;
    private String first_name;
    private String last_name;
    private String phone;
    /**
     * qty, price and disc are text, so a caller that wants a total must parse them first; for
     * example, "2" and "150000" give 300000 before any discount.
     */
    private String qty;
    private String price;
    /**
     * disc is stored as given; this class never subtracts it from price.
     */
    private String disc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_event_ticket() {
        return id_event_ticket;
    }

    public void setId_event_ticket(String id_event_ticket) {
        this.id_event_ticket = id_event_ticket;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }
}
