/*
 * Builds a Volley POST whose body holds the event id, a user value and a like id, and whose
 * headers hold a session key and an auth token, all read from the given DetailEvent when Volley
 * sends the request. authToken fills both the id_user field and the IdAut header, and
 * EventCallback handles both success and error.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending a like for an event.
 */
public final class DetailEventLikeRequest extends StringRequest {

    public final DetailEvent event;

    public DetailEventLikeRequest(DetailEvent event, String url, EventCallback listener, EventCallback error) {
        super(Method.POST, url, listener, error);
        this.event = event;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_event", this.event.eventId);
        params.put("id_user", this.event.authToken);
        params.put("id_like", this.event.randomId);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Authorization(), this.event.sessionKey);
        headers.put(Config.IdAut(), this.event.authToken);
        return headers;
    }
}
