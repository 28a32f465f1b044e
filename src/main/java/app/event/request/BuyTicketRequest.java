/*
 * Builds the Volley POST that asks the server for an event's tickets. It sends only the event id
 * taken from the BuyTicketEvent screen. The caller passes a BuyTicketResponseListener for both
 * success and failure, and that listener fills the screen.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.BuyTicketEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a POST request for the tickets of an event, identified by its event id.
 */
public final class BuyTicketRequest extends StringRequest {

    public final BuyTicketEvent buyTicketEvent;

    public BuyTicketRequest(final BuyTicketEvent buyTicketEvent, String url,
                     BuyTicketResponseListener listener, BuyTicketResponseListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.buyTicketEvent = buyTicketEvent;
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_event", buyTicketEvent.eventId);
        params.toString();
        return params;
    }
}
