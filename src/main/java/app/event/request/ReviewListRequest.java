/*
 * Issues a Volley GET (method 0) to the URL passed as eventId, with an empty parameter map,
 * reporting to the two ReviewListResponseHandler objects.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ReviewListRequest extends StringRequest {
    @Override
    public final Map getParams() {
        return new HashMap<>();
    }

    public ReviewListRequest(String eventId, ReviewListResponseHandler reviewListResponseHandler, ReviewListResponseHandler reviewListResponseHandler2) {
        super(0, eventId, reviewListResponseHandler, reviewListResponseHandler2);
    }
}
