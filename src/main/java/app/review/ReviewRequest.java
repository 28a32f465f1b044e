/*
 * Sends a Volley POST for the hotel being reviewed. The screen's user key and auth id go as
 * headers, and its refId is the single form field id_ref. Success and error are both handed to
 * ReviewResponseHandler instances.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.WriteReviewHotel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewRequest extends StringRequest
{
    public final WriteReviewHotel hotel;

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The header names come from Config. Their values are read from the screen each time
        // Volley asks for headers.
        hashMap.put(Config.Keyuser(), this.hotel.userKey);
        hashMap.put(Config.IdAut(), this.hotel.authId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id_ref", this.hotel.refId);
        hashMap.toString();
        return hashMap;
    }

    public ReviewRequest(final WriteReviewHotel hotel, final String url, final ReviewResponseHandler reviewResponseHandler, final ReviewResponseHandler reviewResponseHandler2) {
        // In Volley's method constants, 1 is POST, so getParams is sent as the form body.
        super(1, url, reviewResponseHandler, reviewResponseHandler2);
        this.hotel = hotel;
    }
}
