/*
 * Holds one ordered streaming ticket line as strings: its id, a streaming ticket id and a product
 * id, the discount, quantity, price and subtotal, and a ticket name. It also holds two boolean
 * flags. The eight-argument constructor fills only the strings, so the flags stay false until
 * their setters run. No method computes amounts, so each value stays as the caller set it.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketStreaming {
    private String id;
    private String id_streaming_ticket;
    private String id_product;
    private String disc;
    private String qty;
    private String price;
    /**
     * subtotal is not kept in step with qty and price, so a caller that sets a new qty must set
     * subtotal too.
     */
    private String subtotal;
    private String name_ticket;
    /**
     * These flags are package-private, so same-package classes may read or change them directly as
     * well as through the accessors.
     */
    boolean diPilih;
    boolean diPilih2;

    public ModelOrderTicketStreaming() {

    }

    /**
     * Eight String parameters, with name_ticket last after subtotal; swapping any two compiles
     * silently.
     */
    public ModelOrderTicketStreaming(String id, String id_streaming_ticket, String id_product, String disc, String qty, String price, String subtotal, String name_ticket) {
        this.id = id;
        this.id_streaming_ticket = id_streaming_ticket;
        this.id_product = id_product;
        this.disc = disc;
        this.qty = qty;
        this.price = price;
        this.subtotal = subtotal;
        this.name_ticket = name_ticket;
    }

    public String getDisc() {
        return disc;
    }

    public String getId() {
        return id;
    }

    public String getId_product() {
        return id_product;
    }

    public String getId_streaming_ticket() {
        return id_streaming_ticket;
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

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_streaming_ticket(String id_streaming_ticket) {
        this.id_streaming_ticket = id_streaming_ticket;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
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
