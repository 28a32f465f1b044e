/*
 * Builds a Volley GET request for the review screen whose only parameter is that screen's user id.
 * Two ReviewResponseListener instances take the reply and the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.ReviewExpen;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (Volley method 0) whose only parameter is the user id from the review screen.
 */
public final class ReviewRatingRequest extends StringRequest {
    public final ReviewExpen expen;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // userId is read from the screen when Volley asks for parameters, not when the request is
        // built.
        hashMap.put("id_user", this.expen.userId);
        hashMap.toString();
        return hashMap;
    }

    public ReviewRatingRequest(ReviewExpen expen, String url, ReviewResponseListener reviewResponseListener, ReviewResponseListener reviewResponseListener2) {
        super(0, url, reviewResponseListener, reviewResponseListener2);
        this.expen = expen;
    }
}
