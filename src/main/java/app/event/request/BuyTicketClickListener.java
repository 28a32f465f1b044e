/*
 * Click handler for the ticket-buying screen. Action 0 forwards the host's event details to the
 * buyer-information screen, and any other action closes the host.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;

public final class BuyTicketClickListener implements View.OnClickListener {
    /**
     * Set at construction: 0 means continue to buyer information, and every other value means
     * finish the host.
     */
    public final int action;
    public final BuyTicketEvent host;

    public BuyTicketClickListener(BuyTicketEvent buyTicketEvent, int i) {
        this.action = i;
        this.host = buyTicketEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BuyTicketEvent buyTicketEvent = this.host;
        switch (i) {
            case 0:
                buyTicketEvent.getClass();
                // The extra keys below must match what BuyerInformationEvent reads back, so
                // renaming one here means changing it there too. Values are read from the host at
                // click time, not when the listener was built.
                Intent intent = new Intent(buyTicketEvent.getApplicationContext(), BuyerInformationEvent.class);
                intent.putExtra("id_event", buyTicketEvent.eventId);
                intent.putExtra("title_event", buyTicketEvent.eventTitle);
                intent.putExtra("date_event", buyTicketEvent.eventDate);
                intent.putExtra("time_event", buyTicketEvent.eventTime);
                intent.putExtra("type_event", buyTicketEvent.eventType);
                intent.putExtra("currency", buyTicketEvent.currency);
                intent.putExtra("img_event", buyTicketEvent.eventImage);
                intent.putExtra("link_reminder", buyTicketEvent.reminderLink);
                intent.putExtra("add_form", buyTicketEvent.addForm);
                intent.putExtra("flag_only_bayer", buyTicketEvent.onlyBuyerFlag);
                buyTicketEvent.startActivity(intent);
                return;
            default:
                buyTicketEvent.finish();
                return;
        }
    }
}
