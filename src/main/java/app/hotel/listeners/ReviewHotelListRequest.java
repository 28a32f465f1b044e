/*
 * GET request (Volley method 0) for a hotel's review list that carries the user id in the URL.
 * Volley sends getParams only as a body for POST and PUT, so for a GET the id_user value reaches
 * the server only through the URL.
 */
package app.hotel.listeners;

import android.net.Uri;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.ReviewHotelList;

import java.util.HashMap;
import java.util.Map;

public final class ReviewHotelListRequest extends StringRequest {
  public ReviewHotelListRequest(final ReviewHotelList list, final String url, final HotelReviewListener listener, final HotelReviewListener errorListener) {
    super(0, withUserId(url, list), listener, errorListener);
    this.list = list;
  }

  /**
   * Uses ? when the URL has no query yet and & otherwise. For example, x/reviews becomes
   * x/reviews?id_user=7, and x/reviews?page=2 becomes x/reviews?page=2&id_user=7. The user id is
   * read and encoded once, at construction.
   */
  private static String withUserId(final String url, final ReviewHotelList list) {
    return url + (url.indexOf('?') < 0 ? "?" : "&") + "id_user=" + Uri.encode(list.userId);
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
