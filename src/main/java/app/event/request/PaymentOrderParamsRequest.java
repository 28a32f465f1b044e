package app.event.request;

import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;
import app.callbacks.CommonUtils;

import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending the order id and the order type.
 */
public final class PaymentOrderParamsRequest extends StringRequest {

    public final PaymentMethod payment;

    /**
     * Success is delivered to a CallbackDispatcher and errors to a PaymentResponseHandler, so each
     * outcome is handled by a different class.
     */
    public PaymentOrderParamsRequest(PaymentMethod payment, String str, CallbackDispatcher ordercode, PaymentResponseHandler paramsP) {
        super(Method.POST, str, ordercode, paramsP);
        this.payment = payment;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // transactionRef (the order id; placeOrder copies it to orderRef) is read when the body is
        // built. type_order is always event.
        CommonUtils.putTwoEntries(map, "id_order", payment.transactionRef, "type_order", "event");
        return map;
    }
}
