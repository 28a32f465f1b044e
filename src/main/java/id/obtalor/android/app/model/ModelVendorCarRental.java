/*
 * Carries one rental listing as seven strings with plain getters and setters; values pass through
 * unchanged and start null.
 */
package id.obtalor.android.app.model;

public class ModelVendorCarRental {
    private String discount;
    private String id;
    /**
     * id and id_vendor are separate strings; setting one leaves the other as it was.
     */
    private String id_vendor;
    private String img;
    private String price;
    /**
     * saved is text rather than a boolean, so a caller must compare its string value to draw any
     * yes or no from it.
     */
    private String saved;
    private String title;

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getId_vendor() {
        return id_vendor;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getSaved() {
        return saved;
    }

    public String getTitle() {
        return title;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_vendor(String id_vendor) {
        this.id_vendor = id_vendor;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
