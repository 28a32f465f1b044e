/*
 * Sends a Volley POST (method 1) to the given URL with no form fields. It adds two headers whose
 * names come from Config and whose values are the customerId and userToken fields of the
 * PaymentMethodExpen passed in. Success and error both go to PaymentResponseListener instances.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedRequest extends StringRequest
{
    public final PaymentMethodExpen paymentActivity;
    @Override
    public final Map getHeaders()
    {
        HashMap<String, String> map = new HashMap<String, String>();
        String authorizationKey = Config.Authorization();
        PaymentMethodExpen paymentMethodW = this.paymentActivity;
        // The values are read from the activity each time Volley asks for headers, so they reflect
        // its fields at send time, not at construction.
        map.put(authorizationKey, paymentMethodW.customerId);
        map.put(Config.IdAut(), paymentMethodW.userToken);
        return (Map)map;
    }
    @Override
    public final Map getParams()
    {
        HashMap<String, String> hashMapW = new HashMap<String, String>();
        return (Map)hashMapW;
    }
    public AuthenticatedRequest(PaymentMethodExpen paymentMethodW, String str, PaymentResponseListener paymentResponseListener, PaymentResponseListener paymentResponseListener2)
    {
        super(1, str, paymentResponseListener, paymentResponseListener2);
        this.paymentActivity = paymentMethodW;
    }

}
