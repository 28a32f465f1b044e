/*
 * Builds a POST request for one expen order. The body carries only the activity's orderId, and the
 * handler arguments become both the success and the error callbacks.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderExpen2;

import java.util.HashMap;
import java.util.Map;

public final class ExpenOrderRequest extends StringRequest {
    public final DetailOrderExpen2 expen;

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id_order", this.expen.orderId);
        params.toString();
        return params;
    }

    public ExpenOrderRequest(DetailOrderExpen2 activity, String url, ExpenOrderResponseHandler handler, ExpenOrderResponseHandler handler2) {
        // Method code 1 is Volley's POST.
        super(1, url, handler, handler2);
        this.expen = activity;
    }
}
