/*
 * Describes one ticket option as strings plus two independent boolean flags, diPilih and diPilih2.
 * It carries a product id, discount, note_rental and tnc text alongside the sale limits and sale
 * window. Every setter stores its value unchanged and every getter returns it unchanged, so
 * numbers and dates stay text until a caller parses them. Strings start null and both flags start
 * false.
 */
package id.obtalor.android.app.model;

public class ModelTicketStreaming {
    private String available;
    private String description;
    /**
     * Package-private with no initializer, so both start false and same-package code may write
     * them directly, bypassing the setters; each flag is independent of the other.
     */
    boolean diPilih;
    boolean diPilih2;
    /**
     * discount and price are separate strings; any combination of the two is left to callers,
     * which must parse both first, and null or non-numeric text makes parsing throw.
     */
    private String discount;
    private String id_product;
    private String id_ticket;
    /**
     * The bounds are stored as given, with no ordering between min_qty and max_qty; a chosen count
     * such as 2 can only be compared after parsing "1" and "4" to numbers.
     */
    private String max_qty;
    private String min_qty;
    private String name_ticket;
    private String note_rental;
    private String price;
    /**
     * The sale window spans four strings; a full start or end moment must be assembled from the
     * matching date and time pair.
     */
    private String sale_date_end;
    private String sale_date_start;
    private String sale_time_end;
    private String sale_time_start;
    private String tnc;

    public String getAvailable() {
        return available;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId_product() {
        return id_product;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public String getMax_qty() {
        return max_qty;
    }

    public String getMin_qty() {
        return min_qty;
    }

    public String getName_ticket() {
        return name_ticket;
    }

    public String getNote_rental() {
        return note_rental;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_date_end() {
        return sale_date_end;
    }

    public String getSale_date_start() {
        return sale_date_start;
    }

    public String getSale_time_end() {
        return sale_time_end;
    }

    public String getSale_time_start() {
        return sale_time_start;
    }

    public String getTnc() {
        return tnc;
    }

    public boolean isDiPilih() {
        return diPilih;
    }

    public boolean isDiPilih2() {
        return diPilih2;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiPilih(boolean diPilih) {
        this.diPilih = diPilih;
    }

    public void setDiPilih2(boolean diPilih2) {
        this.diPilih2 = diPilih2;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setMax_qty(String max_qty) {
        this.max_qty = max_qty;
    }

    public void setMin_qty(String min_qty) {
        this.min_qty = min_qty;
    }

    public void setName_ticket(String name_ticket) {
        this.name_ticket = name_ticket;
    }

    public void setNote_rental(String note_rental) {
        this.note_rental = note_rental;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_date_end(String sale_date_end) {
        this.sale_date_end = sale_date_end;
    }

    public void setSale_date_start(String sale_date_start) {
        this.sale_date_start = sale_date_start;
    }

    public void setSale_time_end(String sale_time_end) {
        this.sale_time_end = sale_time_end;
    }

    public void setSale_time_start(String sale_time_start) {
        this.sale_time_start = sale_time_start;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }
}
