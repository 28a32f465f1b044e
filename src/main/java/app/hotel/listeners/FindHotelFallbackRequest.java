/*
 * A Volley GET string request for the FindHotel screen whose getParams returns one "id_user" entry
 * with a null value. Unlike AccommodationTypeRequest, both its success listener and its error
 * listener are FindHotelResponseHandler instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.FindHotel;

import java.util.HashMap;
import java.util.Map;

public final class FindHotelFallbackRequest extends StringRequest {
    public final FindHotel hotel;

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        this.hotel.getClass();
        hashMap.put("id_user", null);
        hashMap.toString();
        return hashMap;
    }

    public FindHotelFallbackRequest(FindHotel findHotel, String str, FindHotelResponseHandler findHotelResponseHandler, FindHotelResponseHandler findHotelResponseHandler2) {
        super(0, str, findHotelResponseHandler, findHotelResponseHandler2);
        this.hotel = findHotel;
    }
}
