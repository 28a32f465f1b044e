package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.DetailOrderHotel;

import java.util.HashMap;
import java.util.Map;

/**
 * POST carrying the hotel order's special request. Headers and body are read from the
 * DetailOrderHotel fields when Volley builds the request, not at construction.
 */
public final class HotelOrderDetailRequest extends StringRequest {
    public final DetailOrderHotel hotel;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), this.hotel.keyUser);
        headers.put(Config.IdAut(), this.hotel.idUser);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // The user id is sent both as an auth header and in the body.
        params.put("id_user", this.hotel.idUser);
        params.put("id_order", this.hotel.idOrder);
        params.put("special_request", this.hotel.specialRequest);
        params.toString();
        return params;
    }

    public HotelOrderDetailRequest(DetailOrderHotel hotel, String str, HotelOrderResponseHandler hotelOrderResponseHandler, HotelOrderResponseHandler hotelOrderResponseHandler2) {
        super(1, str, hotelOrderResponseHandler, hotelOrderResponseHandler2);
        this.hotel = hotel;
    }
}
