/*
 * Sends a POST asking the server to process payment for an event order. The body carries the
 * order's transaction reference, its bank code and a mobile number, and the headers carry the
 * user's token and id. The mobile number is fixed at construction. All other values are read from
 * paymentMethod when Volley builds the request, so they must be set before it is queued.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

public final class ProcessPaymentRequest extends StringRequest {

    public final PaymentMethod paymentMethod;
    public final String mobileNumber;

    public ProcessPaymentRequest(PaymentMethod paymentMethod, String url, PaymentResponseHandler paymentResponseHandler, PaymentResponseHandler paymentResponseHandler2, String mobileNumber) {
        // 1 is Volley's Method.POST.
        super(1, url, paymentResponseHandler, paymentResponseHandler2);
        this.paymentMethod = paymentMethod;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Map getHeaders() {
        HashMap map = new HashMap();
        map.put(Config.Keyuser(), this.paymentMethod.userToken);
        map.put(Config.IdAut(), this.paymentMethod.userId);
        return map;
    }

    @Override
    public Map getParams() {
        PaymentMethod paymentMethod = this.paymentMethod;
        String number = this.mobileNumber;
        HashMap paramsSuperMap = new HashMap();
        // The order id is transactionRef, as in CardTokenOrderRequest, rather than the orderRef
        // that EwalletOrderRequest sends.
        paramsSuperMap.put("id_order", paymentMethod.transactionRef);
        paramsSuperMap.put("type_order", "event");
        paramsSuperMap.put("bank_code", paymentMethod.bankCode);
        paramsSuperMap.put("mobile_number", number);
        paramsSuperMap.toString();
        return paramsSuperMap;
    }
}
