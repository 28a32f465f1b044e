/*
 * Binds a code and a title to an Android Drawable, all three set by the only constructor and
 * replaceable through setters.
 */
package id.obtalor.android.app.model;

import android.graphics.drawable.Drawable;

public class ModelMenuHome {
    private String code;
    /**
     * Holds the Drawable object itself, not a resource id, so each instance keeps a reference to
     * that drawable.
     */
    private Drawable img;
    private String title;

    public ModelMenuHome(String code, String title, Drawable img) {
        this.code = code;
        this.title = title;
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public Drawable getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
