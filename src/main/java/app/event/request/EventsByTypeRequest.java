/*
 * Builds a Volley POST string request that sends the given event type as form field type_event.
 * EventsResponseListener instances handle the response and the error.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EventsByTypeRequest extends StringRequest {
    public final String eventType;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("type_event", this.eventType);
        hashMap.toString();
        return hashMap;
    }

    public EventsByTypeRequest(String str, EventsResponseListener eventsResponseListener, EventsResponseListener eventsResponseListener2, String str2) {
        super(1, str, eventsResponseListener, eventsResponseListener2);
        // The type is the last constructor argument, after the URL and the two listeners.
        this.eventType = str2;
    }
}
