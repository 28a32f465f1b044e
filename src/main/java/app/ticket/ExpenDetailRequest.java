/*
 * Builds the POST request that loads one ticket's details. Volley calls getHeaders and getParams
 * when it sends the request, and both read the activity's fields at that moment. So keyUser, idAut
 * and idTicket must be set before the request is queued. The response and any error are passed to
 * the given ExpenDetailResponseHandler instances.
 */
package app.ticket;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;

import java.util.HashMap;
import java.util.Map;

public final class ExpenDetailRequest extends StringRequest {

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
        params.toString();
        return params;
    }

    public ExpenDetailRequest(DetailTicketExpen expen, String url, ExpenDetailResponseHandler listener, ExpenDetailResponseHandler errorListener) {
        // Method code 1 is Volley's POST, so the map from getParams is sent form-encoded in the
        // request body.
        super(1, url, listener, errorListener);
        this.expen = expen;
    }
}
