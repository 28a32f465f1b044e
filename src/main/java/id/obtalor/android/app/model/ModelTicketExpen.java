/*
 * Pairs a ticket id with its title as two strings, each stored and returned unchanged through a
 * plain getter and setter.
 */
package id.obtalor.android.app.model;

public class ModelTicketExpen {
    private String id_ticket;
    private String title_ticket;

    public String getId_ticket() {
        return id_ticket;
    }

    public String getTitle_ticket() {
        return title_ticket;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setTitle_ticket(String title_ticket) {
        this.title_ticket = title_ticket;
    }
}
