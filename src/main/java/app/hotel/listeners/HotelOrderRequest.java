/*
 * Volley POST that submits a hotel order by id. It sends id_order from the PaymentMethodHotel
 * screen with type_order fixed to hotel. Success goes to a CallbackDispatcher and errors go to a
 * PaymentMethodCallback.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;
import app.callbacks.CommonUtils;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelOrderRequest extends StringRequest {

    public final PaymentMethodHotel hotel;

    public HotelOrderRequest(PaymentMethodHotel hotel, String url, CallbackDispatcher listener, PaymentMethodCallback errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map getParams() {
        PaymentMethodHotel payment = hotel;
        HashMap<String, String> hashMap = new HashMap<>();
        // Puts two key/value pairs into the map: the screen's order id and the constant order
        // type.
        CommonUtils.putTwoEntries(hashMap, "id_order", payment.idOrder, "type_order", "hotel");
        return hashMap;
    }
}
