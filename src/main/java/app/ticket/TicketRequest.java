/*
 * Volley POST request for a ticket's details. It authenticates with the activity's user key and
 * auth id headers and carries only the ticket id, which Volley reads from getParams to build the
 * form-encoded body.
 */
package app.ticket;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;

import java.util.HashMap;
import java.util.Map;

public final class TicketRequest extends StringRequest {
    public final DetailTicketEvent activity;

    public TicketRequest(DetailTicketEvent activity, String url, TicketResponseListener onSuccessListener, TicketResponseListener onErrorListener) {
        super(Method.POST, url, onSuccessListener, onErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), this.activity.userKey);
        headers.put(Config.IdAut(), this.activity.idAuth);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // The ticket id is read from the activity at send time, not at construction.
        params.put("id_ticket", this.activity.idTicket);
        params.toString();
        return params;
    }
}
