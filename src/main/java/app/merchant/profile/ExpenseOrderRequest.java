/*
 * Sends an expense-type order as a Volley POST (method 1) with two auth headers and a four-field
 * form body. Headers and params are read from the payment screen when Volley asks for them, so
 * they reflect the screen's state at send time; only the mobile number is fixed at construction.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import java.util.HashMap;
import java.util.Map;

public final class ExpenseOrderRequest extends StringRequest {
    public final PaymentMethodStreaming screen;
    public final String mobileNumber;

    public ExpenseOrderRequest(PaymentMethodStreaming paymentMethodStreaming, String url, PaymentResponseHandler responseListener, PaymentResponseHandler errorListener, String mobileNumber) {
        super(1, url, responseListener, errorListener);
        this.screen = paymentMethodStreaming;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // Header names come from Config; the values are the screen's auth token and client id.
        headers.put(Config.Keyuser(), this.screen.authToken);
        headers.put(Config.IdAut(), this.screen.clientId);
        return headers;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("id_order", this.screen.referenceId);
        params.put("type_order", "expen");
        params.put("bank_code", this.screen.bankCode);
        params.put("mobile_number", this.mobileNumber);
        params.toString();
        return params;
    }
}
