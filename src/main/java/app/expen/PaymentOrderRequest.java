/*
 * Volley POST whose body pairs id_order with the fixed type_order value expen. id_order is taken
 * from the activity's usedRandomDigits9 when Volley asks for parameters. Success goes to a
 * CallbackDispatcher and errors to a PaymentResponseListener.
 */
package app.expen;

import app.callback2.CallbackDispatcher;
import app.callbacks.CommonUtils;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import java.util.HashMap;
import java.util.Map;

public final class PaymentOrderRequest extends StringRequest
{
    public final PaymentMethodExpen paymentActivity;
    @Override
    public final Map getParams()
    {
        PaymentMethodExpen paymentMethodW = this.paymentActivity;

        HashMap hashMap = new HashMap<>();
        // Both entries are added in one CommonUtils.putTwoEntries call.
        CommonUtils.putTwoEntries(hashMap, "id_order", paymentMethodW.usedRandomDigits9, "type_order", "expen");
        return hashMap;
    }
    public PaymentOrderRequest(PaymentMethodExpen paymentMethodW, String str, CallbackDispatcher dispatcher, PaymentResponseListener paymentDiscountResponse)
    {
        super(1, str, dispatcher, paymentDiscountResponse);
        this.paymentActivity = paymentMethodW;
    }

}
