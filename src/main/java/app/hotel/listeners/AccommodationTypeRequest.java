/*
 * Defines a Volley GET string request for the FindHotel screen. Its form parameters are a single
 * "id_user" key mapped to null. Responses and errors go to the handler and error listener passed
 * to the constructor.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.FindHotel;

import java.util.HashMap;
import java.util.Map;

public final class AccommodationTypeRequest extends StringRequest {
    public final FindHotel hotel;

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        this.hotel.getClass();
        hashMap.put("id_user", null);
        hashMap.toString();
        return hashMap;
    }

    public AccommodationTypeRequest(FindHotel findHotel, String str, FindHotelResponseHandler findHotelResponseHandler, com.google.firebase.NoOpCallback errorListener) {
        // A method code of 0 is Request.Method.GET.
        super(0, str, findHotelResponseHandler, errorListener);
        this.hotel = findHotel;
    }
}
