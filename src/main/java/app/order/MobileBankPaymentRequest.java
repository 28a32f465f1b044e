/*
 * POST that pays an order through a bank with a mobile number. Two auth headers carry the payment
 * screen's keyUser and idUser, and the form body sends id_order, type_order, bank_code and the
 * mobile number given at construction.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.CompletePayment;

import java.util.HashMap;
import java.util.Map;

public final class MobileBankPaymentRequest extends StringRequest {
    public final CompletePayment payment;
    public final String mobileNumber;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // Header names come from Config; the values are read from the payment screen each time
        // Volley asks for headers.
        headers.put(Config.Keyuser(), this.payment.keyUser);
        headers.put(Config.IdAut(), this.payment.idUser);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id_order", this.payment.idOrder);
        params.put("type_order", this.payment.typeOrder);
        params.put("bank_code", this.payment.bankCode);
        // mobileNumber is fixed when the request is built, while the other fields are read from
        // the screen at send time.
        params.put("mobile_number", this.mobileNumber);
        params.toString();
        return params;
    }

    public MobileBankPaymentRequest(CompletePayment payment, String str, PaymentResponseListener paymentResponseListener, PaymentResponseListener paymentResponseListener2, String mobileNumber) {
        super(1, str, paymentResponseListener, paymentResponseListener2);
        this.payment = payment;
        this.mobileNumber = mobileNumber;
    }
}
