/*
 * Sends a streaming-type order as a Volley POST (method 1) whose body holds only the screen's
 * previous reference id and the fixed type "streaming"; success goes to CallbackDispatcher and
 * errors to PaymentResponseHandler.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import app.callback2.CallbackDispatcher;
import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class StreamingOrderRequest extends StringRequest {
    public final PaymentMethodStreaming screen;

    public StreamingOrderRequest(PaymentMethodStreaming paymentMethodStreaming, String url, CallbackDispatcher callbackDispatcher, PaymentResponseHandler errorListener) {
        super(1, url, callbackDispatcher, errorListener);
        this.screen = paymentMethodStreaming;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // The id is read from the screen when Volley builds the body, not at construction.
        CommonUtils.putTwoEntries(params, "id_order", this.screen.previousReferenceId, "type_order", "streaming");
        return params;
    }
}
