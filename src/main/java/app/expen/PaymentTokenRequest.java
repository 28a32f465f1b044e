/*
 * Posts the chosen payment token for the order held by PaymentMethodExpen, with the order type
 * fixed to "expen". It sends the same per-user headers as CardOrderRequest, and Volley reads all
 * values when it builds the request.
 */
package app.expen;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import java.util.HashMap;
import java.util.Map;

public final class PaymentTokenRequest extends StringRequest {
    public final PaymentMethodExpen activity;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // id_order is randomDigits9, the same value CardOrderRequest sends, which ties this token
        // to that order.
        params.put("id_order", activity.randomDigits9);
        params.put("type_order", "expen");
        // token_id is read from a static field of PaymentMethodExpen rather than from this
        // activity instance, so it holds the last value assigned there.
        params.put("token_id", PaymentMethodExpen.selectedPaymentCode);
        params.toString();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // Same per-user headers as CardOrderRequest.
        params.put(Config.Keyuser(), activity.customerId);
        params.put(Config.IdAut(), activity.userToken);
        return params;
    }

    public PaymentTokenRequest(PaymentMethodExpen activity, String url,
                               PaymentResponseListener listener,
                               PaymentResponseListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }
}
