/*
 * Holds a bank's code, name, alias and image in a plain mutable bean. Each field starts null and
 * is only filled by its setter.
 */
package id.obtalor.android.app.model;

/** A bank a refund can be sent to. */
public class ModelBank {
    /**
     * No format or length is checked on the code. Any string, empty or null, is stored as given.
     */
    private String bank_code;
    private String bank_name;
    private String bank_alias;
    private String img;

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_alias() {
        return bank_alias;
    }

    public void setBank_alias(String bank_alias) {
        this.bank_alias = bank_alias;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
