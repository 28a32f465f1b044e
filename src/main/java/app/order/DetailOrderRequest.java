/*
 * Posts the current order id to the given URL with Volley and hands the string response or error
 * to the supplied listeners.
 */
package app.order;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderExpen2;

import java.util.HashMap;
import java.util.Map;

public final class DetailOrderRequest extends StringRequest {
    public final DetailOrderExpen2 activity;

    public DetailOrderRequest(DetailOrderExpen2 activity,
                          String url,
                          ExpenOrderDetailResponseListener orderDetailResponseListener2,
                          ExpenOrderDetailResponseListener orderDetailResponseListener22) {
        // Because the same listener type fills both slots, it must serve as Volley's success
        // listener and as its error listener.
        super(Request.Method.POST, url, orderDetailResponseListener2, orderDetailResponseListener22);
        this.activity = activity; }

    @Override public final Map getParams() {
        DetailOrderExpen2 contextActivity = this.activity;
        // Volley calls getParams when it builds the body, so idOrder is read at send time, not at
        // construction.
        Map params = new HashMap();
        params.put("id_order", contextActivity.idOrder);

        params.toString();
        return params;
    }
}
