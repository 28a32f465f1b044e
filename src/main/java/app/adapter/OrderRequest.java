/*
 * Volley POST request (method 1) that sends an order id and an email as form parameters. Its two
 * auth headers, named by Config, take their values from the owning OrderListAdapter's userKey and
 * userEmail when Volley asks for headers.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class OrderRequest extends StringRequest {

    public final OrderListAdapter owner;

    public final String orderId;
    public final String email;

    @Override
    public final Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_order", orderId);
        params.put("email", email);
        params.toString();
        return params;
    }

    @Override
    public final Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), owner.userKey);
        headers.put(Config.IdAut(), owner.userEmail);
        return headers;
    }

    public OrderRequest(OrderListAdapter owner, String url, ReceiptResponseListener listener, ReceiptResponseListener errorListener, String orderId, String email) {
        // One listener type serves both the success and the error callback.
        super(1, url, listener, errorListener);
        this.owner = owner;
        this.orderId = orderId;
        this.email = email;
    }
}
