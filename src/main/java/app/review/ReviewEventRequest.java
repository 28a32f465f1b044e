/*
 * POSTs the event review query to the URL supplied as the method argument. Headers carry the
 * activity's user token and user id under Config's key names, and the body is filled by
 * CommonUtils.putTwoEntries with id_ref from event.idRef and type fixed to event, matching
 * ReviewDetailRequest apart from that type value.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;

import java.util.HashMap;
import java.util.Map;

public final class ReviewEventRequest extends StringRequest {
    public final ReviewDetailEvent event;

    public ReviewEventRequest(ReviewDetailEvent event, String method,
                              ReviewEventListener responseListener, ReviewEventListener errorListener) {
        super(Method.POST, method, responseListener, errorListener);
        this.event = event;
    }

    /**
     * Read from the activity each time Volley asks for headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), event.userToken);
        headers.put(Config.IdAut(), event.userId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        CommonUtils.putTwoEntries(params, "id_ref", event.idRef,
                "type", "event");
        return params;
    }
}
