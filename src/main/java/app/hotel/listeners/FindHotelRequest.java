/*
 * Volley GET request for the hotel search screen: it keeps the FindHotel screen and sends the
 * response and any error to the two FindHotelResponseHandler instances passed in.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.FindHotel;

import java.util.HashMap;
import java.util.Map;

public final class FindHotelRequest extends StringRequest {

    /**
     * Stored at construction, but getParams does not read it.
     */
    public final FindHotel hotel;

    public FindHotelRequest(FindHotel hotel, String url, FindHotelResponseHandler listener, FindHotelResponseHandler errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The map holds a single key, id_user, and its value is null.
        hashMap.put("id_user", null);
        hashMap.toString();
        return hashMap;
    }
}
