/*
 * Volley request that posts the order id and user id of a DetailOrderEvent2 screen as form
 * parameters and hands the reply or error to the given OrderEventCallback objects.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import java.util.HashMap;
import java.util.Map;

public final class EventOrderDetailRequest extends StringRequest {
    public final DetailOrderEvent2 activity;

    public EventOrderDetailRequest(DetailOrderEvent2 activity, String url, OrderEventCallback listener, OrderEventCallback errorListener) {
        // Method 1 is Volley's POST, so the map from getParams is form-encoded into the request
        // body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        // Both ids are read from the activity only when Volley asks for the body, not when the
        // request is built.
        HashMap map = new HashMap<>();
        map.put("id_order", this.activity.idOrder);
        map.put("id_user", this.activity.idUser);
        map.toString();
        return map;
    }
}
