/*
 * A GET request (Volley method code 0) whose form parameters are an empty map, with
 * PerformerEventListResponseHandler taking both the reply and any error.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PlainStringRequest extends StringRequest {
    public PlainStringRequest(String str, PerformerEventListResponseHandler performerEventListResponseHandler, PerformerEventListResponseHandler performerEventListResponseHandler2) {
        super(0, str, performerEventListResponseHandler, performerEventListResponseHandler2);
    }

    @Override
    public final Map getParams() {
        return new HashMap<>();
    }
}
