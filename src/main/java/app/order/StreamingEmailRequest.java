/*
 * Builds a POST request that sends an order id and an email address for a streaming order. It also
 * adds two headers carrying DetailOrderStreaming's token and userId.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;

import java.util.HashMap;
import java.util.Map;

public final class StreamingEmailRequest extends StringRequest {
    public final DetailOrderStreaming streaming;
    public final String orderId;
    public final String email;

    /**
     * Header names come from Config.Keyuser() and Config.IdAut(); the values are read from the
     * activity when Volley asks for headers, not at construction.
     */
    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), streaming.token);
        headers.put(Config.IdAut(), streaming.userId);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id_order", this.orderId);
        params.put("email", this.email);
        params.toString();
        return params;
    }

    /**
     * Method code 1 is Volley's POST; the two listener arguments fill the success and error slots,
     * and orderId and email are stored as given.
     */
    public StreamingEmailRequest(DetailOrderStreaming streaming, String url, StreamingOrderListener streamingOrderListener, StreamingOrderListener streamingOrderListener2, String orderId, String email) {
        super(1, url, streamingOrderListener, streamingOrderListener2);
        this.streaming = streaming;
        this.orderId = orderId;
        this.email = email;
    }
}
