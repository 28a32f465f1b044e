/*
 * POST request (Volley method 1) that sends the hotel id, the user id and the activity's
 * loginSessionCode as id_like. The user id is also the value of both header entries. Volley reads
 * headers and params from the activity when it dispatches the request, not when the request is
 * built, so those activity fields must be set by then.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;

import java.util.HashMap;
import java.util.Map;

public final class DetailHotelLikeRequest extends StringRequest {
  public DetailHotelLikeRequest(final DetailHotelLink activity, final String url, final HotelDetailCallbacks listener, final HotelDetailCallbacks errorListener) {
    super(1, url, listener, errorListener);
    this.activity = activity;
  }

  @Override
  public final Map<String, String> getHeaders() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put(Config.Authorization(), this.activity.userId);
    hashMap.put(Config.IdAut(), this.activity.userId);
    return hashMap;
  }

  @Override
  public final Map<String, String> getParams() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("id_hotel", this.activity.hotelId);
    hashMap.put("id_user", this.activity.userId);
    hashMap.put("id_like", this.activity.loginSessionCode);
    return hashMap;
  }

  public final DetailHotelLink activity;
}
