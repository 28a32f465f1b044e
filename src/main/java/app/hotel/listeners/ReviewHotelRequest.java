/*
 * Sends a Volley request with method code 1 (POST) whose single form field, id_hotel, is read from
 * the review list activity's hotelId when the body is built, and passes the reply or error on.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.ReviewHotelList;

import java.util.HashMap;
import java.util.Map;

public final class ReviewHotelRequest extends StringRequest {
    public final ReviewHotelList activity;

    public ReviewHotelRequest(ReviewHotelList activity, String url, HotelReviewListener listener, HotelReviewListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_hotel", this.activity.hotelId);
        params.toString();
        return params;
    }
}
