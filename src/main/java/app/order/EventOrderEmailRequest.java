/*
 * Sends an order's e-mail request as a POST. orderId and email are fixed when the request is
 * built, while the auth headers read keyUser and idUser from the activity at the moment Volley
 * asks for them.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST request (Volley method 1) carrying id_order and email, with the user's key and id sent as
 * headers.
 */
public final class EventOrderEmailRequest extends StringRequest {
    public final DetailOrderEvent2 activity;
    public final String orderId;
    public final String email;

    /**
     * The listener receives the success body and the errorListener receives failures. The last two
     * arguments become the body parameters.
     */
    public EventOrderEmailRequest(DetailOrderEvent2 activity, String url, OrderEventCallback listener, OrderEventCallback errorListener, String orderId, String email) {
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.orderId = orderId;
        this.email = email;
    }

    @Override
    public final Map getHeaders() {
        // Header names come from Config, and the values reflect the activity's current fields.
        HashMap map = new HashMap<>();
        map.put(Config.Keyuser(), this.activity.keyUser);
        map.put(Config.IdAut(), this.activity.idUser);
        return map;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap<>();
        map.put("id_order", this.orderId);
        map.put("email", this.email);
        map.toString();
        return map;
    }
}
