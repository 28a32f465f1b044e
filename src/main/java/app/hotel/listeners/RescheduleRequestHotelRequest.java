/*
 * Volley POST request that asks the server for the reschedule details of one hotel order,
 * identified by the screen's idOrder.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.RescheduleRequestHotel;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleRequestHotelRequest extends StringRequest {

    public final RescheduleRequestHotel activity;

    public RescheduleRequestHotelRequest(RescheduleRequestHotel activity, String url, RescheduleRequestResponseListener listener, RescheduleRequestResponseListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // idOrder is read when Volley builds the request body, not when this request is
        // constructed.
        params.put("id_order", this.activity.idOrder);

        params.toString();

        return params;
    }
}
