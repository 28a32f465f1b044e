/*
 * Issues a Volley GET (method 0) to the URL passed as eventId, with an empty parameter map; the
 * two MerchantEventListResponseHandler objects are its listener and error listener.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class UpcomingEventRequest extends StringRequest {
    @Override
    public final Map getParams() {
        return new HashMap<>();
    }

    public UpcomingEventRequest(String eventId, MerchantEventListResponseHandler eventListResponseHandler2, MerchantEventListResponseHandler eventListResponseHandler22) {
        super(0, eventId, eventListResponseHandler2, eventListResponseHandler22);
    }
}
