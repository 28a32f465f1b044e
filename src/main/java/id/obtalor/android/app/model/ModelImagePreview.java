/*
 * Pairs an id with two image references, an int and a String, set together by the only constructor
 * and replaceable later through setters.
 */
package id.obtalor.android.app.model;

public class ModelImagePreview {

    private String id;
    private String simg;
    private int img;


    /**
     * The int argument comes before the String here, which is the reverse of the field order.
     */
    public ModelImagePreview(String id, int img, String simg) {
        this.id = id;
        this.img = img;
        this.simg = simg;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getSimg() {
        return simg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setSimg(String simg) {
        this.simg = simg;
    }
}
