/*
 * POST that sends the payment screen's idOrder with type_order fixed to "expen", with no extra
 * headers.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.CompletePayment;

import java.util.HashMap;
import java.util.Map;

import app.callback2.CallbackDispatcher;
import app.callbacks.CommonUtils;

public final class ExpenseOrderRequest extends StringRequest {
    public final CompletePayment payment;

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // The map and two key/value pairs go to CommonUtils.putTwoEntries; type_order is a
        // constant here, while the other payment requests send payment.typeOrder.
        CommonUtils.putTwoEntries(params, "id_order", this.payment.idOrder, "type_order", "expen");
        return params;
    }

    public ExpenseOrderRequest(CompletePayment payment, String str, CallbackDispatcher callbackDispatcher, PaymentResponseListener paymentResponseListener) {
        // Method 1 is Volley's POST; in StringRequest's argument order, callbackDispatcher gets
        // success bodies and paymentResponseListener gets errors.
        super(1, str, callbackDispatcher, paymentResponseListener);
        this.payment = payment;
    }
}
