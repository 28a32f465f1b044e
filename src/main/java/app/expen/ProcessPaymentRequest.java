/*
 * Builds the POST (method 1) that asks the server to process payment for an expen order. It sends
 * the order id, the order type "expen", the bank code and a mobile number given by the caller.
 * Auth headers come from the same PaymentMethodExpen screen as the submit requests.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import java.util.HashMap;
import java.util.Map;

// ProcessPaymentRequest - extends StringRequest
public final class ProcessPaymentRequest extends StringRequest {
    public final PaymentMethodExpen expen;
    public final String mobileNumber;

    public ProcessPaymentRequest(PaymentMethodExpen expen, String url,
            PaymentResponseListener listener, PaymentResponseListener errorListener,
            String mobileNumber) {
        super(1, url, listener, errorListener);
        this.expen = expen;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        PaymentMethodExpen expen = this.expen;
        // id_order is randomDigits9, the same field that PaymentSubmitRequest and
        // PaymentSubmitLegacyRequest send. PaymentSubmitWithMobileRequest sends usedRandomDigits9
        // instead.
        params.put("id_order", expen.randomDigits9);
        // type_order is always "expen".
        params.put("type_order", "expen");
        params.put("bank_code", expen.bankCode);
        params.put("mobile_number", this.mobileNumber);
        params.toString();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), this.expen.customerId);
        headers.put(Config.IdAut(), this.expen.userToken);
        return headers;
    }
}
