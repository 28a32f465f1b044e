/*
 * Holds one traveller entry as strings (id, type, title, first and last name, date of birth and
 * nationality) plus two boolean flags. The seven-argument constructor sets only the strings, so
 * the flags start false either way and change only through setDiPilih and setDiPilih2.
 */
package id.obtalor.android.app.model;

public class ModelOrderTicketFlight {
    private String id;
    private String type;
    private String title;
    private String first_name;
    private String last_name;
    /**
     * date_of_birth is kept as text with no format check or parsing, so its layout is whatever the
     * caller supplies.
     */
    private String date_of_birth;
    private String nationality;
    /**
     * These flags are package-private rather than private, so same-package code can also touch
     * them without the accessors.
     */
    boolean diPilih;
    boolean diPilih2;

    public ModelOrderTicketFlight() {

    }

    /**
     * The seven String parameters follow field order, so passing last_name before first_name would
     * compile and silently store the two names swapped.
     */
    public ModelOrderTicketFlight(String id, String type, String title, String first_name, String last_name, String date_of_birth, String nationality) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.first_name = first_name;
        this.last_name = last_name;
        this.date_of_birth = date_of_birth;
        this.nationality = nationality;
    }

    public boolean isDiPilih() {
        return diPilih;
    }

    public void setDiPilih(boolean diPilih) {
        this.diPilih = diPilih;
    }

    public boolean isDiPilih2() {
        return diPilih2;
    }

    public void setDiPilih2(boolean diPilih2) {
        this.diPilih2 = diPilih2;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getId() {
        return id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
