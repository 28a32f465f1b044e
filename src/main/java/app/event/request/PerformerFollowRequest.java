/*
 * Volley POST request that sends a follow action from the PerformerEvent screen. The header names
 * come from Config methods, and the header values are the performer screen's auth token and user
 * id. The body carries the user, performer and follow ids with a fixed type value.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PerformerEvent;

import java.util.HashMap;
import java.util.Map;

public final class PerformerFollowRequest extends StringRequest {

    public final PerformerEvent performer;

    public PerformerFollowRequest(
            final PerformerEvent performer,
            final String url,
            final PerformerResponseListener listener,
            final PerformerResponseListener errorListener
    ) {
        super(Method.POST, url, listener, errorListener);
        this.performer = performer;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Both header names are produced by Config at send time, and both values are read from the
        // performer screen when Volley asks for headers.
        headers.put(Config.Authorization(), this.performer.authToken);
        headers.put(Config.IdAut(), this.performer.userId);

        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // The same userId is sent both as a header value and as the id_user body field.
        params.put("id_user", this.performer.userId);
        params.put("id_lookup", this.performer.performerId);
        params.put("id_follow", this.performer.followId);
        // The type field is a constant literal, identical on every request.
        params.put("type", "kreenplus");
        return params;
    }

}
