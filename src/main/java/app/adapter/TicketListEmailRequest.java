/*
 * Volley POST request that sends a ticket id and an email address as form parameters, with headers
 * drawn from the TicketListAdapter passed in.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class TicketListEmailRequest extends StringRequest {

    public final TicketListAdapter credentials;
    public final String ticketId;
    public final String email;

    public TicketListEmailRequest(TicketListAdapter credentials, String URL, EmailSendResponseListener listener,
                          EmailSendResponseListener res, String ticketId, String email) {
        // Method 1 is Volley's POST, so getParams forms the body; the first listener gets the
        // response and the second any error.
        super(1, URL, listener, res);
        this.credentials = credentials;
        this.ticketId = ticketId;
        this.email = email;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_ticket", this.ticketId);
        hashMap.put("email", this.email);
        hashMap.toString();
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Header names come from Config and values from the adapter's token and userKey fields,
        // read when the headers are requested.
        hashMap.put(Config.Keyuser(), this.credentials.token);
        hashMap.put(Config.IdAut(), this.credentials.userKey);
        return hashMap;
    }
}
