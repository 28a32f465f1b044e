/*
 * Builds a GET request to Config.URL_EVENT_LIST whose success and error replies both go to
 * EventListListener. getParams returns an empty map, so no form parameters are sent.
 */
package app.callbacks;

import id.obtalor.android.app.Conn.Config;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EventListRequest extends StringRequest {
    public EventListRequest(EventListListener eventListListener, EventListListener eventListListener1) {
        super(Method.GET, Config.URL_EVENT_LIST, eventListListener, eventListListener1);
    }

    @Override
    public final Map<String, String> getParams() {

        HashMap<String, String> params = new HashMap<>();
        return params;
    }
}
