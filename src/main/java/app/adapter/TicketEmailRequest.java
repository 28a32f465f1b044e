/*
 * A Volley POST (method 1) that sends one ticket to an email address. Headers carry the owning
 * TicketHistoryAdapter's sessionToken and userId, read when Volley builds the request. The
 * id_ticket and email form fields come from values fixed in the constructor. The success and error
 * listeners are both TicketSendListener instances.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class TicketEmailRequest extends StringRequest {

    public final TicketHistoryAdapter owner;

    public final String ticketId;

    public final String email;

    public TicketEmailRequest(TicketHistoryAdapter owner, String url, TicketSendListener listener, TicketSendListener errorListener, String ticketId, String email) {
        super(1, url, listener, errorListener);
        this.owner = owner;
        this.ticketId = ticketId;
        this.email = email;
    }

    @Override
    public final Map getHeaders() {
        Map hashMap = new HashMap();
        hashMap.put(Config.Keyuser(), this.owner.sessionToken);
        hashMap.put(Config.IdAut(), this.owner.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        Map hashMap = new HashMap();
        hashMap.put("id_ticket", this.ticketId);
        hashMap.put("email", this.email);
        hashMap.toString();
        return hashMap;
    }
}
