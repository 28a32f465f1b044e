/*
 * Builds a Volley POST request that sends an order id and an email address as form parameters. It
 * also sends the user key and auth id headers, read from the order detail screen. The one listener
 * given for both results receives either the response or the error.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;

import java.util.HashMap;
import java.util.Map;

public final class OrderEmailRequest extends StringRequest {
    public final String email;
    public final String idOrder;

    public final DetailOrderExpen2 detail;

    public Map getHeaders() {
        HashMap header = new HashMap();
        // The header names come from Config, and the values are read from detail each time Volley
        // asks for headers.
        header.put(Config.Keyuser(), detail.keyUser);
        header.put(Config.IdAut(), detail.idAut);
        return header;
    }

    public Map getParams() {
        Map params = new HashMap();
        params.put("id_order", idOrder);
        params.put("email", email);
        params.toString();
        return params;
    }

    public OrderEmailRequest(DetailOrderExpen2 detail, String url, ExpenOrderDetailResponseListener responseListener, ExpenOrderDetailResponseListener errorListener, String idOrder, String email) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the form-encoded body.
        super(1, url, responseListener, errorListener);
        this.detail = detail;
        this.idOrder = idOrder;
        this.email = email;
    }
}
