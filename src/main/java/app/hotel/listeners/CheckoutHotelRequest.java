/*
 * Sends a Volley POST whose only form field, id_hotel, is read from the checkout activity's
 * hotelId when Volley asks for the body, and passes the reply or error to the two given listeners.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.CheckoutHotel;

import java.util.HashMap;
import java.util.Map;

public final class CheckoutHotelRequest extends StringRequest {
    public final CheckoutHotel activity;

    public CheckoutHotelRequest(CheckoutHotel activity, String url, HotelCheckoutListener success, HotelCheckoutListener errorListener) {
        super(Method.POST, url, success, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_hotel", this.activity.hotelId);
        params.toString();
        return params;
    }
}
