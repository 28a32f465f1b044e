/*
 * Holds one listing for display: its id, title, image and type title, the merchant's id, name and
 * image, a price and discount, a rating with its review count, a distance and a regency. All
 * thirteen fields are strings behind plain getters and setters. Only the implicit constructor
 * exists, so anything not set stays null.
 */
package id.obtalor.android.app.model;

public class ModelPopulerExpen {
    private String img;
    private String id;
    /**
     * discount is stored apart from price and is not applied to it here.
     */
    private String discount;
    /**
     * distance, rating and total_review are plain text that nothing here parses. Sorting or
     * comparing by them needs conversion by the caller, since string order puts "10" before "9".
     */
    private String distance;
    private String total_review;
    private String id_merchant;
    private String merchant_name;
    private String title;
    private String merchant_img;
    private String rating;
    private String regency;
    private String price;
    private String type_title;

    public String getImg() {
        return img;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getTotal_review() {
        return total_review;
    }

    public String getId_merchant() {
        return id_merchant;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getTitle() {
        return title;
    }

    public String getRating() {
        return rating;
    }

    public String getMerchant_img() {
        return merchant_img;
    }

    public String getRegency() {
        return regency;
    }

    public String getPrice() {
        return price;
    }

    public String getType_title() {
        return type_title;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotal_review(String total_review) {
        this.total_review = total_review;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setId_merchant(String id_merchant) {
        this.id_merchant = id_merchant;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMerchant_img(String merchant_img) {
        this.merchant_img = merchant_img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public void setRegency(String regency) {
        this.regency = regency;
    }
}
