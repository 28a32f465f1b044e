/*
 * POSTs an order to the payment URL given by the caller, sending the reply to callbackDispatcher
 * and errors to multiCallbackHandler.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;
import app.callbacks2.MultiCallbackHandler;

import id.obtalor.android.app.ui.WebViewEwallet;

import java.util.HashMap;
import java.util.Map;

public final class OrderRequest extends StringRequest {
    public final WebViewEwallet ewallet;

    public OrderRequest(WebViewEwallet ewallet, String payment, CallbackDispatcher callbackDispatcher, MultiCallbackHandler multiCallbackHandler) {
        super(Request.Method.POST, payment, callbackDispatcher, multiCallbackHandler);
        this.ewallet = ewallet;

    }

    /**
     * Reads orderId and orderType from ewallet when Volley builds the body, not at construction,
     * so later changes to those fields are what gets sent.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_order", ewallet.orderId);
        params.put("type_order", ewallet.orderType);
        params.toString();
        return params;
    }
}
