/*
 * Describes a GET request for the reschedule room list. Its parameter map holds the activity's
 * idHotel under id_hotel, read whenever Volley asks for params. Both outcomes go to the
 * RescheduleRoomListListener instances passed in.
 */
package app.hotel.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.RoomHotelListReschedule;

import java.util.HashMap;
import java.util.Map;

public final class RoomListRescheduleRequest extends StringRequest {
    private final RoomHotelListReschedule rescheduleActivity;


    public RoomListRescheduleRequest(RoomHotelListReschedule reschedule, String url, RescheduleRoomListListener listener, RescheduleRoomListListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.rescheduleActivity = reschedule;
    }


    @Override
    public Map getParams() {
        Map params = new HashMap();
        params.put("id_hotel", rescheduleActivity.idHotel);
        params.toString();
        return params;
    }
}
