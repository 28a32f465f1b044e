/*
 * Sends the detail-ticket request for the DetailTicketHotel screen. The ticket id, user key and
 * auth id are read from that activity when Volley builds the request, not at construction. One
 * DetailTicketResponseListener serves as both the success listener and the error listener.
 */
package app.ticket;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;

import java.util.HashMap;
import java.util.Map;

public final class DetailTicketRequest extends StringRequest {

    public final DetailTicketHotel hotel;

    public DetailTicketRequest(DetailTicketHotel hotel, String url, DetailTicketResponseListener listener, DetailTicketResponseListener errorListener) {
        super(1, url, listener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call and holds only id_ticket.
        Map<String, String> params = new HashMap<>();
        params.put("id_ticket", hotel.ticketId);
        params.toString();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> stringMap = new HashMap<>();
        // Header names come from Config and their values from the activity's stored user key and
        // auth id.
        stringMap.put(Config.Keyuser(), hotel.userKey);
        stringMap.put(Config.IdAut(), hotel.authId);
        return stringMap;
    }
}
