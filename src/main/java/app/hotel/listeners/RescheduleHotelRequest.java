/*
 * Volley POST request that sends the reschedule screen's order id as the form field "id_order";
 * getParams reads it when Volley builds the body, so the value current at send time is used, and
 * both results go to RescheduleCallback instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleHotelRequest extends StringRequest {
    public final CheckoutHotelReschedule reschedule;

    public RescheduleHotelRequest(CheckoutHotelReschedule reschedule, String url, RescheduleCallback listener, RescheduleCallback errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.reschedule = reschedule;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_order", reschedule.orderId);
        params.toString();
        return params;
    }
}
