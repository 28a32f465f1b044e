/*
 * Volley POST request (method 1) carrying a single id_ticket form parameter. Its two auth headers,
 * named by Config, take their values from the owning ParticipantAdapter's userId and userEmail
 * when Volley builds the request.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class TicketRequest extends StringRequest {

    public final ParticipantAdapter owner;

    public final String ticketId;

    @Override
    public final Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_ticket", ticketId);
        params.toString();
        return params;
    }

    @Override
    public final Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), owner.userId);
        headers.put(Config.IdAut(), owner.userEmail);
        return headers;
    }

    public TicketRequest(ParticipantAdapter owner, String url, ClaimResponseListener listener, ClaimResponseListener errorListener, String ticketId) {
        // One listener type handles both success and error.
        super(1, url, listener, errorListener);
        this.owner = owner;
        this.ticketId = ticketId;
    }
}
