/*
 * Adds a title and a passport or id number to the fields inherited from ModelPerson. Both new
 * fields start null until set.
 */
package id.obtalor.android.app.model;

/** A guest's details on a checkout form. */
public class ModelContact extends ModelPerson {
    private String title;
    /**
     * Stored as given, with no format check.
     */
    private String passport_idnumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPassport_idnumber() {
        return passport_idnumber;
    }

    public void setPassport_idnumber(String passport_idnumber) {
        this.passport_idnumber = passport_idnumber;
    }
}
