/*
 * Sends a POST for a hotel's review detail, taking the credentials and the hotel id from
 * ReviewDetailHotel, with HotelReviewListener handling both outcomes.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.ReviewDetailHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelReviewRequest extends StringRequest {
    public final ReviewDetailHotel hotel;

    public HotelReviewRequest(ReviewDetailHotel reviewScreen, String str, HotelReviewListener apiCallback, HotelReviewListener apiCallback2) {
        // 1 is Volley's Request.Method.POST, so getParams below goes out as the form-encoded body.
        super(1, str, apiCallback, apiCallback2);
        this.hotel = reviewScreen;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The header values are read from the screen each time Volley builds the headers, not when
        // the request is constructed.
        hashMap.put(Config.Keyuser(), this.hotel.userToken);
        hashMap.put(Config.IdAut(), this.hotel.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        CommonUtils.putTwoEntries(hashMap, "id_ref", this.hotel.idRef, "type", "hotel");
        return hashMap;
    }
}
