/*
 * Handles taps that lead away from the ticket detail. Action 0 opens the experience detail screen
 * for an id, and actions 1 and 2 show the activity's info sheet with a fixed title. Any other
 * action shows the reservation sheet. The string given at construction is used as the id or as the
 * sheet body.
 */
package app.ticket;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;

public final class ExpenLinkClickListener implements View.OnClickListener {
    public final DetailTicketExpen expen;
    /**
     * Holds the id_expen value for action 0, or the sheet body text for the other actions.
     */
    public final String extra;
    public final void onClick(View view) {
        int flag;
        switch (this.action) {
            case 0:
                flag = DetailTicketExpen.flag;
                Intent intent = new Intent(expen.getApplicationContext(), DetailExpen.class);
                // DetailExpen reads the id from the "id_expen" extra.
                intent.putExtra("id_expen", extra);
                expen.startActivity(intent);
                break;
            case 1:
                flag = DetailTicketExpen.flag;
                expen.showInfoSheet("How to Redeem", extra);
                break;
            case 2:
                flag = DetailTicketExpen.flag;
                expen.showInfoSheet("Terms and Conditions", extra);
                break;
            default:
                flag = DetailTicketExpen.flag;
                expen.showInfoSheet("Reservation Information", extra);
                break;
        }
    }

    public final int action;

    public ExpenLinkClickListener(DetailTicketExpen expen, String extra, int action) {
        super();
        this.action = action;
        this.expen = expen;
        this.extra = extra;
    }
}
