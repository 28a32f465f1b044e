/*
 * Volley POST request (method 1) whose only form parameter is the hotel order's id; the same
 * handler type serves as both success and error callback.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderHotel2;

import java.util.HashMap;
import java.util.Map;

public final class HotelOrderRequest extends StringRequest {
    public final DetailOrderHotel2 hotel;

    public HotelOrderRequest(DetailOrderHotel2 detailOrderHotel2, String str, OrderDetailResponseHandler orderDetailResponseHandler, OrderDetailResponseHandler orderDetailResponseHandler2) {
        super(1, str, orderDetailResponseHandler, orderDetailResponseHandler2);
        this.hotel = detailOrderHotel2;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // Read from the activity when Volley builds the body, not when the request is created.
        hashMap.put("id_order", this.hotel.orderId);
        hashMap.toString();
        return hashMap;
    }
}
