/*
 * Holds one ordered line with its own id, a voucher id and a ticket id, a title and description,
 * and the quantity, price, discount and sub_total as unparsed strings. Instances are built either
 * empty, with every field null, or through the nine-argument constructor, and afterwards change
 * only through setters.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketExpen {

    private String id;
    private String id_voucher;
    private String id_ticket;
    private String title;
    private String description;
    private String qty;
    private String price;
    private String disc;
    /**
     * sub_total is stored as given. No method here derives it from qty, price and disc, so it
     * stays whatever the last constructor or setSub_total call put there.
     */
    private String sub_total;

    public ModelOrderTicketExpen() {

    }

    /**
     * Argument order matters because every parameter is a String: qty comes sixth, then price,
     * disc and sub_total.
     */
    public ModelOrderTicketExpen(String id, String id_voucher, String id_ticket, String title, String description, String qty, String price, String disc, String sub_total) {
        this.id = id;
        this.id_voucher = id_voucher;
        this.id_ticket = id_ticket;
        this.title = title;
        this.description = description;
        this.qty = qty;
        this.price = price;
        this.disc = disc;
        this.sub_total = sub_total;
    }

    public String getTitle() {
        return title;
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

    public String getId_ticket() {
        return id_ticket;
    }

    public String getId_voucher() {
        return id_voucher;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setId_voucher(String id_voucher) {
        this.id_voucher = id_voucher;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }
}
