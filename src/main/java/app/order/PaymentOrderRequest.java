/*
 * POST that submits an order for payment with the same two Config-named auth headers as the other
 * payment requests, taking their values from the payment screen's keyUser and idUser.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.CompletePayment;

import java.util.HashMap;
import java.util.Map;

public final class PaymentOrderRequest extends StringRequest {
    public final CompletePayment payment;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), this.payment.keyUser);
        headers.put(Config.IdAut(), this.payment.idUser);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id_order", this.payment.idOrder);
        // This request sends the order type under the key "type", where MobileBankPaymentRequest
        // and TokenPaymentRequest use "type_order".
        params.put("type", this.payment.typeOrder);
        params.toString();
        return params;
    }

    public PaymentOrderRequest(CompletePayment payment, String str, PaymentResponseListener paymentResponseListener, PaymentResponseListener paymentResponseListener2) {
        // Both listeners are PaymentResponseListener instances, the first receiving success bodies
        // and the second errors.
        super(1, str, paymentResponseListener, paymentResponseListener2);
        this.payment = payment;
    }
}
