/*
 * Volley POST that loads one hotel's details. Volley builds the form body from the DetailHotel
 * screen's fields when it sends the request, and both the result and any error go to
 * DetailHotelCallback instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.DetailHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelDetailLoadRequest extends StringRequest {

    public final DetailHotel hotel;

    public HotelDetailLoadRequest(DetailHotel hotel, String str, DetailHotelCallback listener, DetailHotelCallback errorListener) {
        super(Method.POST, str, listener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map getParams() {
        DetailHotel detail = hotel;

        HashMap<String, String> hashMap = new HashMap<>();
        // Both id_hotel and slug carry detail.hotelId, so the server gets the same value under two
        // keys.
        hashMap.put("id_hotel", detail.hotelId);
        hashMap.put("slug", detail.hotelId);
        hashMap.put("id_user", detail.savedUserId);
        hashMap.toString();
        return hashMap;
    }
}
