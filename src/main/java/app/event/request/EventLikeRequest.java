package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEventLink;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a POST request with the event, user and like ids, using auth headers.
 */
public final class EventLikeRequest extends StringRequest {

    public final DetailEventLink detailEventLink;

    public EventLikeRequest(final DetailEventLink detailEventLink, String url,
                     EventLinkResponseHandler listener, EventLinkResponseHandler errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.detailEventLink = detailEventLink;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // DetailEventLink keeps the session key (api_key_user) in userId and the user id in
        // userToken, so this is the header pair the other event requests send.
        headers.put(Config.Authorization(), detailEventLink.userId);
        headers.put(Config.IdAut(), detailEventLink.userToken);
        return headers;
    }

    /**
     * Sent as a form-encoded POST body along with the headers above.
     */
    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_event", detailEventLink.eventId);
        params.put("id_user", detailEventLink.userToken);
        params.put("id_like", detailEventLink.sessionKey);
        return params;
    }
}
