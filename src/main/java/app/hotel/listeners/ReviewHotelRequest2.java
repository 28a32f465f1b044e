/*
 * GET request (Volley method 0) for hotel reviews that adds id_user to the URL each time Volley
 * asks for it, since a GET sends no body. Uri.buildUpon appends and encodes the parameter after
 * any existing query. Each call starts from super.getUrl, so repeated calls don't stack the
 * parameter, and the user id is read at that moment.
 */
package app.hotel.listeners;

import android.net.Uri;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.ReviewHotelList;

import java.util.HashMap;
import java.util.Map;

public final class ReviewHotelRequest2 extends StringRequest {
  public ReviewHotelRequest2(final ReviewHotelList list, final String url, final HotelReviewListener listener, final HotelReviewListener errorListener) {
    super(0, url, listener, errorListener);
    this.list = list;
  }

  @Override
  public String getUrl() {
    return Uri.parse(super.getUrl()).buildUpon().appendQueryParameter("id_user", this.list.userId).build().toString();
  }

  @Override
  public final Map<String, String> getParams() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("id_user", this.list.userId);
    hashMap.toString();
    return hashMap;
  }

  public final ReviewHotelList list;
}
