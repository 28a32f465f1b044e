/*
 * Holds one line to send as strings: its id, a voucher id and a ticket price id, a title and
 * description, a net rate and a price, a discount, a quantity and a category. It has no total
 * field, so whoever reads these values must work out any total. Fields start null under the empty
 * constructor, or the ten-argument one sets them all at once, and each has a matching getter and
 * setter.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketExpenSubmit {

    private String id;
    private String id_voucher;
    private String id_ticket_price;
    private String title;
    private String description;
    /**
     * price_net_rate and price are separate strings; nothing here relates one to the other or
     * checks that either holds a number.
     */
    private String price_net_rate;
    private String price;
    private String disc;
    private String qty;
    private String category;

    public ModelOrderTicketExpenSubmit() {

    }

    /**
     * Parameter order follows the fields: price_net_rate sixth, price seventh, disc eighth, qty
     * ninth and category tenth. Because all are String, a swap compiles without warning.
     */
    public ModelOrderTicketExpenSubmit(String id, String id_voucher, String id_ticket_price, String title, String description, String price_net_rate, String price, String disc, String qty, String category) {
        this.id = id;
        this.id_voucher = id_voucher;
        this.id_ticket_price = id_ticket_price;
        this.title = title;
        this.description = description;
        this.price_net_rate = price_net_rate;
        this.price = price;
        this.disc = disc;
        this.qty = qty;
        this.category = category;
    }

    public String getCategory() {
        return category;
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

    public String getId_ticket_price() {
        return id_ticket_price;
    }

    public String getId_voucher() {
        return id_voucher;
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

    public void setCategory(String category) {
        this.category = category;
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

    public void setId_ticket_price(String id_ticket_price) {
        this.id_ticket_price = id_ticket_price;
    }

    public void setId_voucher(String id_voucher) {
        this.id_voucher = id_voucher;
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

}
