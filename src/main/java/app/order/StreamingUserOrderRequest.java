/*
 * Builds a POST request for a streaming order, identified by the activity's orderId and userId.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderStreaming;

import java.util.HashMap;
import java.util.Map;

public final class StreamingUserOrderRequest extends StringRequest {
    public final DetailOrderStreaming streaming;

    /**
     * Both values are read from DetailOrderStreaming each time Volley asks for params, so changes
     * made after construction are the ones sent.
     */
    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id_order", streaming.orderId);
        params.put("id_user", streaming.userId);
        params.toString();
        return params;
    }

    public StreamingUserOrderRequest(DetailOrderStreaming streaming, String url, StreamingOrderListener streamingOrderListener, StreamingOrderListener streamingOrderListener2) {
        super(1, url, streamingOrderListener, streamingOrderListener2);
        this.streaming = streaming;
    }
}
