/*
 * Carries one ordered event ticket line as strings: the ticket and event ids, the buyer's contact
 * details, the amounts and an order-detail id. It also holds two boolean flags with their own
 * accessors. The full constructor fills every string field in one call, while the empty one leaves
 * them null so setters can fill them one by one. Neither constructor touches the flags, which
 * start false. Nothing here computes or checks values, so callers keep the amounts consistent.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketEvent {
    private String id;
    private String id_event_ticket;
    private String id_event;
    private String email;
    private String first_name;
    private String last_name;
    private String phone;
    private String disc;
    /**
     * qty, price, disc and subtotal are plain strings with no parsing, and setting qty to "3" does
     * not change subtotal, so a caller that edits one amount must recompute and set the others
     * itself.
     */
    private String qty;
    private String price;
    private String subtotal;
    private String name_ticket;
    private String id_order_detail;
    /**
     * These two flags are package-private, unlike the string fields, so classes in this package
     * can read or write them directly as well as through isDiPilih and setDiPilih.
     */
    boolean diPilih;
    boolean diPilih2;

    public ModelOrderTicketEvent() {

    }

    /**
     * All thirteen parameters are String, so the compiler cannot catch swapped arguments. They
     * must follow the declared field order, with disc, qty, price and subtotal as the eighth to
     * eleventh values.
     */
    public ModelOrderTicketEvent(String id, String id_event_ticket, String id_event, String email, String first_name, String last_name, String phone, String disc, String qty, String price, String subtotal, String name_ticket, String id_order_detail) {
        this.id = id;
        this.id_event_ticket = id_event_ticket;
        this.id_event = id_event;
        this.email = email;
        this.first_name = first_name;
        this.last_name = last_name;
        this.phone = phone;
        this.disc = disc;
        this.qty = qty;
        this.price = price;
        this.subtotal = subtotal;
        this.name_ticket = name_ticket;
        this.id_order_detail = id_order_detail;
    }

    public String getDisc() {
        return disc;
    }

    public String getId() {
        return id;
    }

    public String getId_event_ticket() {
        return id_event_ticket;
    }

    public String getQty() {
        return qty;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getName_ticket() {
        return name_ticket;
    }

    public boolean isDiPilih() {
        return diPilih;
    }

    public void setDiPilih(boolean diPilih) {
        this.diPilih = diPilih;
    }

    public boolean isDiPilih2() {
        return diPilih2;
    }

    public void setDiPilih2(boolean diPilih2) {
        this.diPilih2 = diPilih2;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getId_order_detail() {
        return id_order_detail;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_order_detail(String id_order_detail) {
        this.id_order_detail = id_order_detail;
    }

    public void setId_event_ticket(String id_event_ticket) {
        this.id_event_ticket = id_event_ticket;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName_ticket(String name_ticket) {
        this.name_ticket = name_ticket;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
