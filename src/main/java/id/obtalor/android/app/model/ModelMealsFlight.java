/*
 * Holds one meal option as four Strings, an int image value and a selection flag, all supplied by
 * the only constructor and changeable through setters.
 */
package id.obtalor.android.app.model;

public class ModelMealsFlight {

    private String id;
    private String title;
    private String subtitle;
    private String price;
    /**
     * The selection flag takes whatever the constructor is given and can be flipped in place with
     * setIs_select; its getter is named isIs_select.
     */
    private boolean is_select;
    /**
     * This field is package-private, so same-package classes can change it without calling setImg.
     */
    int img;


    public ModelMealsFlight(String id, String title, String subtitle, String price, int img, boolean is_select) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.img = img;
        this.is_select = is_select;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
