package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.ReviewHotelList;

import java.util.HashMap;
import java.util.Map;

/**
 * Same GET (method 0) and single user id parameter as ReviewHotelRequest2. Only the error listener
 * type differs.
 */
public final class ReviewHotelListRequest extends StringRequest {
  public ReviewHotelListRequest(final ReviewHotelList list, final String url, final HotelReviewListener listener, final HotelReviewListener errorListener) {
    super(0, url, listener, errorListener);
    this.list = list;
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
