/*
 * Builds the POST request that asks the server to email a ticket's e-ticket. At send time it reads
 * auth headers and the ticket id and email from the activity. It is queued by the send button in
 * ExpenDetailClickListener, with ExpenDetailResponseHandler mode 0 for the result and mode 1 for
 * errors.
 */
package app.ticket;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;

import java.util.HashMap;
import java.util.Map;

public final class SendETicketRequest extends StringRequest {

    public final DetailTicketExpen expen;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), this.expen.keyUser);
        headers.put(Config.IdAut(), this.expen.idAut);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id_ticket", this.expen.idTicket);
        // The address comes from the activity's email field as it is when Volley builds the
        // request body.
        params.put("email", this.expen.email);
        params.toString();
        return params;
    }

    public SendETicketRequest(DetailTicketExpen expen, String url, ExpenDetailResponseHandler listener, ExpenDetailResponseHandler errorListener) {
        // Method code 1 is Volley's POST, so these params travel form-encoded in the request body.
        super(1, url, listener, errorListener);
        this.expen = expen;
    }
}
