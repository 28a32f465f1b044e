/*
 * Carries thirteen String values for one hotel listing, each with a getter and a setter and no
 * other logic. Only the default constructor exists, so all fields start null. Rating, star, review
 * count, prices and coordinates are all kept as text. Code that sorts, sums or maps them must
 * convert them first and handle null or non-numeric text itself.
 */
package id.obtalor.android.app.model;

public class ModelHotel {

    private String id;
    private String img;
    private String hotel_name;
    private String hotel_star;

    private String rating;
    private String total_review;

    /**
     * price, discount and saved are stored independently; nothing here derives one from the others
     * or checks that they agree.
     */
    private String price;
    private String discount;
    private String saved;

    private String regency;
    private String regency_slug;

    /**
     * lat and lng are separate strings, so a map position needs both parsed to numbers, and either
     * may be null if never set.
     */
    private String lat;
    private String lng;

    public String getDiscount() {
        return discount;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public String getHotel_star() {
        return hotel_star;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public String getRegency() {
        return regency;
    }

    public String getRegency_slug() {
        return regency_slug;
    }

    public String getSaved() {
        return saved;
    }

    public String getTotal_review() {
        return total_review;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    public void setHotel_star(String hotel_star) {
        this.hotel_star = hotel_star;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRegency(String regency) {
        this.regency = regency;
    }

    public void setRegency_slug(String regency_slug) {
        this.regency_slug = regency_slug;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public void setTotal_review(String total_review) {
        this.total_review = total_review;
    }
}
