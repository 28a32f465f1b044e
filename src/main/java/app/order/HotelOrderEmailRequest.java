/*
 * Volley POST request (method 1) that sends an order id and an email address as form parameters,
 * with the user's token and id from the hotel order activity as headers. The two handlers passed
 * in receive the success and error callbacks.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;

import java.util.HashMap;
import java.util.Map;

public final class HotelOrderEmailRequest extends StringRequest {
    public final DetailOrderHotel2 hotel;
    public final String orderId;
    public final String email;

    public HotelOrderEmailRequest(DetailOrderHotel2 detailOrderHotel2, String str, OrderDetailResponseHandler orderDetailResponseHandler, OrderDetailResponseHandler orderDetailResponseHandler2, String str2, String str3) {
        super(1, str, orderDetailResponseHandler, orderDetailResponseHandler2);
        this.hotel = detailOrderHotel2;
        this.orderId = str2;
        this.email = str3;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Header names come from Config, and the values are read from the activity when Volley
        // asks for headers, not at construction.
        hashMap.put(Config.Keyuser(), this.hotel.userToken);
        hashMap.put(Config.IdAut(), this.hotel.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_order", this.orderId);
        hashMap.put("email", this.email);
        hashMap.toString();
        return hashMap;
    }
}
