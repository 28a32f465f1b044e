/*
 * Volley GET string request for a hotel's room list, carrying the hotel id from RoomHotelList in
 * its params and reporting success and failure to the two callbacks.
 */
package app.hotel.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.RoomHotelList;

import java.util.HashMap;
import java.util.Map;

public final class RoomListRequest extends StringRequest {
    public final RoomHotelList list;

    public RoomListRequest(RoomHotelList list, String url, RoomHotelListCallback roomHotelListCallback, RoomHotelListCallback roomHotelListCallback2) {
        super(Request.Method.GET, url, roomHotelListCallback, roomHotelListCallback2);
        this.list = list;
    }

    @Override
    public final Map getParams() {
        Map map = new HashMap<>();
        // hotelId is read when Volley asks for the params, not at construction, so a later change
        // to the field is picked up.
        map.put("id_hotel", list.hotelId);
        map.toString();
        return map;
    }
}
