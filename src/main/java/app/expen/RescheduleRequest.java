/*
 * Volley POST request (method 1) that sends the order id from the reschedule screen as its only
 * form field, id_order. The first listener gets the response and the second gets the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.RescheduleRequestExpen;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleRequest extends StringRequest {
    public final RescheduleRequestExpen expen;

    public RescheduleRequest(final RescheduleRequestExpen expen, final String s, final RescheduleRequestResponseListener rescheduleRequestResponseListener, final RescheduleRequestResponseListener rescheduleRequestResponseListener2) {
        super(1, s, rescheduleRequestResponseListener, rescheduleRequestResponseListener2);
        this.expen = expen;
    }

    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Read from the screen when Volley builds the body, so it carries the orderId set at that
        // moment.
        hashMap.put("id_order", this.expen.orderId);
        final HashMap<String, String> hashMap2 = hashMap;
        hashMap2.toString();
        return hashMap2;
    }
}
