/*
 * POST that sends only the hotel order screen's orderId as the form field id_order;
 * HotelOrderResponseHandler instances receive the success and error callbacks.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.order.DetailOrderHotel2;

import java.util.HashMap;
import java.util.Map;

public final class HotelOrderIdRequest extends StringRequest {
    public final DetailOrderHotel2 hotel;

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // orderId is read when Volley builds the body, not when the request is constructed.
        params.put("id_order", this.hotel.orderId);
        params.toString();
        return params;
    }

    public HotelOrderIdRequest(DetailOrderHotel2 hotel, String str, HotelOrderResponseHandler hotelOrderResponseHandler, HotelOrderResponseHandler hotelOrderResponseHandler2) {
        super(1, str, hotelOrderResponseHandler, hotelOrderResponseHandler2);
        this.hotel = hotel;
    }
}
