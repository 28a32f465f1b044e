/*
 * Builds a Volley POST request that sends a ticket id and an email address as form parameters,
 * with the same user key and auth id headers as the order email request. The ticket id is read
 * from the order detail screen each time Volley asks for parameters, so the value on the screen at
 * send time is the one used.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;

import java.util.HashMap;
import java.util.Map;

public final class TicketEmailRequest extends StringRequest {
    public final String email;
    public final DetailOrderExpen2 detail;

    public Map getHeaders() {
        HashMap header = new HashMap();
        // The header names come from Config, and the values are read from detail when Volley asks
        // for headers.
        header.put(Config.Keyuser(), detail.keyUser);
        header.put(Config.IdAut(), detail.idAut);
        return header;
    }

    public Map getParams() {
        Map params = new HashMap();
        params.put("id_ticket", detail.idTicket);
        params.put("email", email);
        params.toString();
        return params;
    }

    public TicketEmailRequest(DetailOrderExpen2 detail, String url, ExpenOrderDetailResponseListener responseListener, ExpenOrderDetailResponseListener errorListener, String email) {
        // Method 1 is Volley's POST, and the one listener object receives both the response and
        // any error.
        super(1, url, responseListener, errorListener);

        this.detail = detail;
        this.email = email;
    }
}
