/*
 * Carries nine String values for one listing entry, filled through setters and read back unchanged
 * through getters. Price, discount and saved are kept as text, so any arithmetic on them needs
 * parsing by the caller, and nothing here keeps them consistent with each other.
 */
package id.obtalor.android.app.model;

/**
 * Only the default constructor exists, so every field starts null and stays null until its setter
 * is called.
 */
public class ModelFindCarRental {

    private String id;
    private String title;
    private String img;
    private String price;
    private String discount;
    private String saved;

    /**
     * Baggage, transmission and passenger are free text too, with no range or unit enforced.
     */
    private String baggage;
    private String transmission;
    private String passenger;

    public String getBaggage() {
        return baggage;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPassenger() {
        return passenger;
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

    public String getTransmission() {
        return transmission;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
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

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}
