/*
 * Builds the Volley POST that looks up an event by its slug for the DetailEventLink screen. It
 * sends the user id from userToken alongside the slug, and the handler pair given to the
 * constructor gets the reply.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.DetailEventLink;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the event slug with id_user to url. The EventLinkResponseHandler pair receives the response and
 * any error.
 */
public final class EventLinkRequest extends StringRequest {
    public final DetailEventLink detailEventLink;

    public EventLinkRequest(final DetailEventLink detailEventLink, String url,
                     EventLinkResponseHandler listener, EventLinkResponseHandler errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.detailEventLink = detailEventLink;
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        // id_user comes from userToken, the same field EventLikeRequest sends as id_user.
        params.put("id_user", detailEventLink.userToken);
        params.put("slug", detailEventLink.eventSlug);

        params.toString();
        return params;
    }
}
