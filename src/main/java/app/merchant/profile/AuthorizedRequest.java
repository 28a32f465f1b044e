/*
 * Builds a Volley POST whose headers carry the payment screen's authToken and clientId, and whose
 * form body is empty. The response and any error both go to the PaymentResponseHandler passed in.
 */
package app.merchant.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends StringRequest {
    public final PaymentMethodStreaming paymentScreen;

    public AuthorizedRequest(PaymentMethodStreaming paymentScreen, String url, PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.paymentScreen = paymentScreen;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> mParams = new HashMap<>();
        PaymentMethodStreaming paymentScreen = this.paymentScreen;
        // The token goes under the header name from Config.Authorization(). PaymentRequest and
        // PaymentOrderRequest use Config.Keyuser() for the same value.
        mParams.put(Config.Authorization(), paymentScreen.authToken);
        mParams.put(Config.IdAut(), paymentScreen.clientId);
        return mParams;
    }

    @Override
    public Map getParams() {
        // The empty map makes this a POST with no form fields.
        Map<String, String> mParams = new HashMap<>();
        return mParams;
    }
}
