/*
 * Builds a POST request whose only form field is the voucher id, read from PaymentMethodExpen when
 * Volley builds the body. It sets no headers of its own, and both outcomes go to the supplied
 * PaymentResponseListener instances.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import java.util.HashMap;
import java.util.Map;

public final class PaymentVoucherRequest extends StringRequest {
    public final PaymentMethodExpen expen;

    public PaymentVoucherRequest(PaymentMethodExpen paymentMethodExpen, String string2, PaymentResponseListener paymentResponseListener, PaymentResponseListener paymentResponseListener2) {
        super(1, string2, paymentResponseListener, paymentResponseListener2);
        this.expen = paymentMethodExpen;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // The field is read when Volley calls getParams, not when the request is constructed.
        hashMap.put("id_voucher", this.expen.voucherId);
        hashMap.toString();
        return hashMap;
    }
}
