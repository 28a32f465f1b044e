/*
 * Sends the manage-booking request for ManageBookingHotel. When Volley builds the request, it
 * reads the ticket id as the only body parameter and the user key and auth id as headers from the
 * activity. A single ManageBookingResponseListener handles both success and failure.
 */
package app.ticket;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;

import java.util.HashMap;
import java.util.Map;

public final class ManageBookingRequest extends StringRequest {

    public final ManageBookingHotel booking;

    public ManageBookingRequest(ManageBookingHotel booking ,String url, ManageBookingResponseListener listener, ManageBookingResponseListener errorListener) {
        super(1, url, listener, errorListener);
        this.booking = booking;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("id_ticket", booking.ticketId);
        params.toString();
        return  params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> stringMap = new HashMap<>();
        // Header names come from Config and their values from the activity's stored credentials.
        stringMap.put(Config.Keyuser(), booking.userKey);
        stringMap.put(Config.IdAut(), booking.authId);
        return  stringMap;
    }
}
