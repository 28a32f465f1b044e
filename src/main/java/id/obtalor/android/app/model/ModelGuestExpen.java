/*
 * Holds an id and a ticket title as Strings, both null until set, with a plain getter and setter
 * for each.
 */
package id.obtalor.android.app.model;

public class ModelGuestExpen {

    private String id;
    private String title_ticket;

    public String getId() {
        return id;
    }

    public String getTitle_ticket() {
        return title_ticket;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle_ticket(String title_ticket) {
        this.title_ticket = title_ticket;
    }
}
