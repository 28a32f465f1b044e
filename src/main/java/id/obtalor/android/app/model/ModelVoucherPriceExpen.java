/*
 * Holds one price option of an experience voucher: the voucher it belongs to, its title and
 * description, two prices, a discount, stock, quantity limits and a category. Every field is a
 * String set through a setter with no checks, so a caller that enforces limits or works out prices
 * must parse the values first. A field that was never set is null.
 */
package id.obtalor.android.app.model;

/** A price (ticket type) of an experience voucher, with its stock. */
public class ModelVoucherPriceExpen {
    private String id;
    /**
     * id_voucher links this price to its voucher, while id identifies the price itself.
     */
    private String id_voucher;
    private String title;
    private String description;
    /**
     * price_net_rate and price are separate values; neither is derived from the other here.
     */
    private String price_net_rate;
    private String price;
    /**
     * The discount is text and is never applied to price inside this class.
     */
    private String discount;
    /**
     * Nothing here checks that min_qty is at most max_qty or that max_qty fits within stock; for
     * example, "1", "5" and a stock of "3" would allow 5 even though only 3 are left, unless the
     * caller clamps the value.
     */
    private String stock;
    private String min_qty;
    private String max_qty;
    /**
     * category is free text and is stored as given.
     */
    private String category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_voucher() {
        return id_voucher;
    }

    public void setId_voucher(String id_voucher) {
        this.id_voucher = id_voucher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getMin_qty() {
        return min_qty;
    }

    public void setMin_qty(String min_qty) {
        this.min_qty = min_qty;
    }

    public String getMax_qty() {
        return max_qty;
    }

    public void setMax_qty(String max_qty) {
        this.max_qty = max_qty;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
