/*
 * Holds one streaming ticket line to send as five strings (id, discount, quantity, an event ticket
 * id and price), with only Java's implicit empty constructor, so each field is null until its
 * setter runs and nothing is parsed or checked.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketStreamingSubmit {
    private String id;
    private String disc;
    private String qty;
    private String id_event_ticket;
    private String price;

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

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_event_ticket(String id_event_ticket) {
        this.id_event_ticket = id_event_ticket;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
