/*
 * Volley POST request that sends the room screen's room id as the form field "id_room"; getParams
 * reads it when Volley builds the body, and both results go to DetailRoomResponseListener
 * instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;

import java.util.HashMap;
import java.util.Map;

public final class RoomDetailRequest extends StringRequest {
    public final DetailRoomHotel hotel;

    public RoomDetailRequest(DetailRoomHotel hotel, String url, DetailRoomResponseListener listener, DetailRoomResponseListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_room", hotel.roomId);
        params.toString();
        return params;
    }
}
