/*
 * Volley POST for the hotel like action. It reads the DetailHotel screen's ids when it sends the
 * request, adds two auth headers beside the form parameters, and reports back through
 * DetailHotelCallback.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelLikeRequest extends StringRequest {

    public final DetailHotel hotel;

    public HotelLikeRequest(DetailHotel hotel, String str, DetailHotelCallback listener, DetailHotelCallback errorListener) {
        super(Method.POST, str, listener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map getParams() {
        DetailHotel detail = hotel;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id_hotel", detail.hotelId);
        hashMap.put("id_user", detail.savedUserId);
        // id_like takes the screen's sessionCode.
        hashMap.put("id_like", detail.sessionCode);
        return hashMap;
    }

    @Override
    public Map getHeaders() {
        DetailHotel detail = hotel;
        HashMap<String, String> hashMap = new HashMap<>();
        // The header keys are whatever Config.Authorization() and Config.IdAut() return, and their
        // values are the saved email and the saved user id.
        hashMap.put(Config.Authorization(), detail.savedEmail);
        hashMap.put(Config.IdAut(), detail.savedUserId);
        return hashMap;
    }
}
