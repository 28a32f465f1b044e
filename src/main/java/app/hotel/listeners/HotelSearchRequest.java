/*
 * Volley request that loads hotel search results with HTTP GET (method 0) and reports back through
 * the two supplied handlers, keeping the search screen that created it.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.FindHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelSearchRequest extends StringRequest {
    public final FindHotel activity;

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        // Returns a map holding only the id_user key, mapped to null.
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", null);
        hashMap.toString();
        return hashMap;
    }

    public HotelSearchRequest(FindHotel findHotel, String str, FindHotelResponseHandler findHotelResponseHandler, FindHotelResponseHandler findHotelResponseHandler2) {
        super(0, str, findHotelResponseHandler, findHotelResponseHandler2);
        this.activity = findHotel;
    }
}
