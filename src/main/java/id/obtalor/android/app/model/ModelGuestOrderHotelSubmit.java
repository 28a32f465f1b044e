/*
 * Holds five String values for one guest line, filled either by the five-argument constructor or
 * by setters after the empty one, and read back unchanged through getters.
 */
package id.obtalor.android.app.model;

public class ModelGuestOrderHotelSubmit {

    private String id;
    private String type;
    /**
     * age and qty are text, not numbers, so counting or summing them needs parsing by the caller;
     * created_at likewise stays unparsed.
     */
    private String age;
    private String qty;
    private String created_at;


    public ModelGuestOrderHotelSubmit() {
    }

    public ModelGuestOrderHotelSubmit(String id, String type, String age, String qty, String created_at) {
        this.id = id;
        this.type = type;
        this.age = age;
        this.qty = qty;
        this.created_at = created_at;
    }

    public String getAge() {
        return age;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getQty() {
        return qty;
    }

    public String getType() {
        return type;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setType(String type) {
        this.type = type;
    }
}
