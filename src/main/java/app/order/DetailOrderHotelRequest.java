/*
 * Builds a Volley POST request for a hotel order; its headers and form fields are read from the
 * DetailOrderHotel2 at the moment Volley asks for them, and the two handlers passed in receive the
 * success and error results.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;

import java.util.HashMap;
import java.util.Map;

public final class DetailOrderHotelRequest extends StringRequest {
    public final DetailOrderHotel2 order;

    public DetailOrderHotelRequest(DetailOrderHotel2 detailOrderHotel2, String str, OrderDetailResponseHandler orderDetailResponseHandler, OrderDetailResponseHandler orderDetailResponseHandler2) {
        // Method 1 is Volley's POST, so the map from getParams is sent as a form-encoded body.
        super(1, str, orderDetailResponseHandler, orderDetailResponseHandler2);
        this.order = detailOrderHotel2;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Keyuser(), this.order.userToken);
        hashMap.put(Config.IdAut(), this.order.userId);
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.order.userId);
        hashMap.put("id_order", this.order.orderId);
        // The key special_request carries the order's paymentMethod value.
        hashMap.put("special_request", this.order.paymentMethod);
        hashMap.toString();
        return hashMap;
    }
}
