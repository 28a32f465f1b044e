/*
 * Holds three text fields, each with a setter that stores it unchecked.
 */
package id.obtalor.android.app.model;

/** One line of an order's payment summary (title, quantity, price). */
public class ModelPaymentDetail {
    private String title;
    /**
     * qty and price stay as text, so both must be parsed before a line total can be worked out.
     */
    private String qty;
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
