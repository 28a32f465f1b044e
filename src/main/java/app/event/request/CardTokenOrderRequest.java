/*
 * Builds a Volley POST carrying an order id, the fixed order type "event" and a token, with the
 * user's token and id as headers. Volley reads getParams and getHeaders when it sends the request,
 * so the PaymentMethod fields are read then, not at construction.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending the order id and the payment token.
 */
public final class CardTokenOrderRequest extends StringRequest {

    public final PaymentMethod payment;

    public CardTokenOrderRequest(PaymentMethod payment, String url, PaymentResponseHandler listener, PaymentResponseHandler error) {
        super(Method.POST, url, listener, error);
        this.payment = payment;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_order", payment.transactionRef);
        params.put("type_order", "event");
        // The token comes from a static field on PaymentMethod, not from the payment instance this
        // request holds.
        params.put("token_id", PaymentMethod.pendingOrderNumber);
        params.toString();
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), this.payment.userToken);
        headers.put(Config.IdAut(), this.payment.userId);
        return headers;
    }
}
