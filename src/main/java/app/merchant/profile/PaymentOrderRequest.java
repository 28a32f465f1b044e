/*
 * POSTs the payment screen's referenceId as an order of type "streaming", with a static key as
 * token_id. The auth token and clientId go in headers, and the reply and errors go to
 * PaymentResponseHandler.
 */
package app.merchant.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import java.util.HashMap;
import java.util.Map;

public final class PaymentOrderRequest extends StringRequest {
    public final PaymentMethodStreaming paymentScreen;

    public PaymentOrderRequest(PaymentMethodStreaming paymentScreen, String url, PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.paymentScreen = paymentScreen;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> mParams = new HashMap<>();
        PaymentMethodStreaming paymentScreen = this.paymentScreen;
        // The token is sent under the Config.Keyuser() header name. AuthorizedRequest sends the
        // same value under Config.Authorization().
        mParams.put(Config.Keyuser(), paymentScreen.authToken);
        mParams.put(Config.IdAut(), paymentScreen.clientId);
        return mParams;
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        // referenceId is read when Volley builds the body, so it must be set on the screen before
        // this request is queued.
        params.put("id_order", paymentScreen.referenceId);
        params.put("type_order", "streaming");
        // token_id comes from a static field of PaymentMethodStreaming, not from this screen
        // instance.
        params.put("token_id", PaymentMethodStreaming.sharedGalnorenKey);
        params.toString();
        return params;
    }
}
