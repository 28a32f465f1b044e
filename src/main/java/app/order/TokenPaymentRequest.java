/*
 * POST that pays an order with a stored card token: the Config-named headers carry the screen's
 * keyUser and idUser, and the body sends id_order, type_order and token_id.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.CompletePayment;

import java.util.HashMap;
import java.util.Map;

public final class TokenPaymentRequest extends StringRequest {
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
        params.put("type_order", this.payment.typeOrder);
        // The card token PaymentTokenCallback 3 stored on the screen.
        params.put("token_id", this.payment.paymentToken);
        params.toString();
        return params;
    }

    public TokenPaymentRequest(CompletePayment payment, String str, PaymentResponseListener paymentResponseListener, PaymentResponseListener paymentResponseListener2) {
        // paymentToken is read when Volley builds the body, so a token set after construction but
        // before sending is still used.
        super(1, str, paymentResponseListener, paymentResponseListener2);
        this.payment = payment;
    }
}
