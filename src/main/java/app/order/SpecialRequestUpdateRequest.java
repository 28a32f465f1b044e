/*
 * Saves a hotel order's special request: DetailOrderHotel2 supplies the header values userToken
 * and userId and the form fields, and after a successful save OrderDetailResponseHandler redraws
 * the request list from the same paymentMethod field this request sends.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;

import java.util.HashMap;
import java.util.Map;

/**
 * POST carrying the hotel order's special request. Headers and body are read from the
 * DetailOrderHotel2 fields when Volley builds the request, not at construction.
 */
public final class SpecialRequestUpdateRequest extends StringRequest {
    public final DetailOrderHotel2 hotel;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), this.hotel.userToken);
        headers.put(Config.IdAut(), this.hotel.userId);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // id_user repeats the userId that is also sent as a header value.
        params.put("id_user", this.hotel.userId);
        params.put("id_order", this.hotel.orderId);
        // paymentMethod carries the special request; OrderDetailResponseHandler later parses this
        // same field with Gson as a list of strings.
        params.put("special_request", this.hotel.paymentMethod);
        params.toString();
        return params;
    }

    public SpecialRequestUpdateRequest(DetailOrderHotel2 hotel, String str, HotelOrderResponseHandler hotelOrderResponseHandler, HotelOrderResponseHandler hotelOrderResponseHandler2) {
        super(1, str, hotelOrderResponseHandler, hotelOrderResponseHandler2);
        this.hotel = hotel;
    }
}
