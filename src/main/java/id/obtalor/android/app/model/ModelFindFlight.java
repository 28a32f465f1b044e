package id.obtalor.android.app.model;

/** A flight in the search results: its airline, price and the airline's logo. */
public class ModelFindFlight {
    private String id;
    private String title;
    private String price;
    private int img;

    public ModelFindFlight(String id, String title, String price, int img) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getImg() {
        return img;
    }
}
