/*
 * Requests data for one currency by POSTing the PaymentMethod screen's currency, with the user's
 * token and id as headers; the reply goes to the PaymentResponseHandler passed in.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

public final class PaymentCurrencyRequest extends StringRequest {

    public final PaymentMethod paymentMethod;

    public PaymentCurrencyRequest(PaymentMethod paymentMethod, String url, PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Method.POST,url,listener,errorListener);
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(Config.Authorization(), paymentMethod.userToken);
        headers.put(Config.IdAut(),paymentMethod.userId);

        return headers;
    }

    @Override
    public Map getParams(){
        Map<String, String> parameters = new HashMap<String, String>();

        // Platform is "mobile" here, while EwalletOrderRequest sends "android"; currency is read
        // when Volley builds the body.
        parameters.put("platform","mobile");
        parameters.put("currency", paymentMethod.currency);

        return parameters;
    }

}
