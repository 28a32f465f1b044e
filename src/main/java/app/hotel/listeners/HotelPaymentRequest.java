/*
 * Volley POST that sends the hotel id from the PaymentMethodHotel screen. Success and failure both
 * go to PaymentMethodCallback instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelPaymentRequest extends StringRequest {

    public final PaymentMethodHotel hotel;

    public HotelPaymentRequest(PaymentMethodHotel hotel, String urlRequest, PaymentMethodCallback paymentViewsResponse, PaymentMethodCallback errorListener) {
        super(Method.POST, urlRequest, paymentViewsResponse, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map getParams() {
        PaymentMethodHotel payment = hotel;
        HashMap<String, String> hashMap = new HashMap<>();
        // hotelId is read when Volley asks for the body, not when the request is built, so the
        // request sends the screen's value at that later time.
        hashMap.put("id_hotel", payment.hotelId);
        hashMap.toString();
        return hashMap;
    }
}
