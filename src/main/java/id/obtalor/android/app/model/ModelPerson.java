/*
 * Holds a person's id, names, email and phone as five Strings with plain getters and setters;
 * ModelParticipantBase extends it, so every participant class inherits these fields. Nothing is
 * checked, and each field is null until its setter runs.
 */
package id.obtalor.android.app.model;

/** A person's name and contact as the checkout forms and event orders hold them. */
public class ModelPerson {
    private String id;
    private String first_name;
    private String last_name;
    private String email;
    /**
     * Because the phone number is kept as text, leading zeros and a plus sign are preserved.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
