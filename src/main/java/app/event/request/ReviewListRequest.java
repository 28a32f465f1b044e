package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.StringUtils;

public final class ReviewListRequest extends StringRequest {
    @Override
    public final Map getParams() {
        return StringUtils.createParams();
    }

    /**
     * GET request (method 0). eventId is the full query URL. The first handler takes the response
     * and the second takes the error.
     */
    public ReviewListRequest(String eventId, ReviewListResponseHandler reviewListResponseHandler, ReviewListResponseHandler reviewListResponseHandler2) {
        super(0, eventId, reviewListResponseHandler, reviewListResponseHandler2);
    }
}
