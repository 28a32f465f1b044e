/*
 * Sends a form POST (Volley method 1) for one event, with its body built from the DetailEvent's
 * fields and both outcomes going to EventCallback instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.DetailEvent;

import java.util.HashMap;
import java.util.Map;

public final class EventRequest extends StringRequest {
    public final DetailEvent event;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailEvent detailEvent = this.event;
        // Volley reads these fields when it asks for the params, not when the request is
        // constructed, so the values sent are those current at send time.
        hashMap.put("id_event", detailEvent.eventId);
        hashMap.put("id_user", detailEvent.authToken);
        hashMap.toString();
        return hashMap;
    }

    public EventRequest(DetailEvent detailEvent, String str, EventCallback eventCallback, EventCallback eventCallback2) {
        super(1, str, eventCallback, eventCallback2);
        this.event = detailEvent;
    }
}
