/*
 * Builds a Volley POST for the reschedule information screen. The body holds the screen's order ID
 * under "id_order", and the reply goes to RescheduleInfoResponseListener.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.RescheduleInformationHotel;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleRequest extends StringRequest {
    public final RescheduleInformationHotel hotel;

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // Reads idOrder when Volley builds the body, so the screen must have set it before the
        // request is sent.
        hashMap.put("id_order", this.hotel.idOrder);
        hashMap.toString();
        return hashMap;
    }

    public RescheduleRequest(RescheduleInformationHotel rescheduleInformationHotel, String str, RescheduleInfoResponseListener rescheduleInfoResponseListener, RescheduleInfoResponseListener rescheduleInfoResponseListener2) {
        // Method 1 is POST. Passing the same listener type twice lets one
        // RescheduleInfoResponseListener handle both the success and the error paths.
        super(1, str, rescheduleInfoResponseListener, rescheduleInfoResponseListener2);
        this.hotel = rescheduleInformationHotel;
    }
}
