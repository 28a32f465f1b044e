/*
 * Builds the Volley request that fetches one event order's details, sending the activity's idOrder
 * as the form field id_order; success and error results go to the two listener arguments.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import java.util.HashMap;
import java.util.Map;

public final class OrderDetailRequest extends StringRequest {
    public final DetailOrderEvent2 event;

    public OrderDetailRequest(DetailOrderEvent2 detailOrderEvent, String str, OrderDetailResponseListener orderDetailResponseListener, OrderDetailResponseListener orderDetailResponseListener2) {
        // Method code 1 is Volley's POST, so the map from getParams is sent as the form body.
        super(1, str, orderDetailResponseListener, orderDetailResponseListener2);
        this.event = detailOrderEvent;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailOrderEvent2 detailOrderEvent = this.event;
        hashMap.put("id_order", detailOrderEvent.idOrder);
        hashMap.toString();
        return hashMap;
    }
}
