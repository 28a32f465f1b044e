/*
 * Describes one ticket option as strings for sale limits, stock, price and sale window, plus two
 * independent boolean flags, diPilih and diPilih2. Setters store values unchanged and getters
 * return them unchanged; no field is parsed, so quantity bounds, stock and dates must be converted
 * by callers before any check. A new instance has all strings null and both flags false.
 */
package id.obtalor.android.app.model;

public class ModelTicketEvent {
    private String available;
    private String currency;
    private String description;
    /**
     * Package-private primitives with no initializer: both start false, same-package classes can
     * set them directly, and changing one never changes the other.
     */
    boolean diPilih;
    boolean diPilih2;
    private String id_event;
    private String id_ticket;
    /**
     * max_qty and min_qty are text and are stored as given, with no ordering between them;
     * checking a chosen count such as 3 against "1" and "5" requires parsing both bounds first.
     */
    private String max_qty;
    private String min_qty;
    private String name_ticket;
    private String price;
    /**
     * The sale window is split across four strings; a full start or end moment has to be assembled
     * by the caller from the matching date and time pair.
     */
    private String sale_date_end;
    private String sale_date_start;
    private String sale_time_end;
    private String sale_time_start;
    /**
     * stock and available are separate text fields; setting one does not update the other.
     */
    private String stock;
    private String type;

    public String getAvailable() {
        return available;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getId_event() {
        return id_event;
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

    public String getStock() {
        return stock;
    }

    public String getType() {
        return type;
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

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public void setId_event(String id_event) {
        this.id_event = id_event;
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

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setType(String type) {
        this.type = type;
    }
}
