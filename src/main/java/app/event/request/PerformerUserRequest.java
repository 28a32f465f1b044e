/*
 * Volley POST request that sends the performer's id and the current user's id from the
 * PerformerEvent screen, with no extra headers; results go to PerformerResponseListener instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.PerformerEvent;

import java.util.HashMap;
import java.util.Map;

public final class PerformerUserRequest extends StringRequest {

    public final PerformerEvent performer;

    public PerformerUserRequest(
            final PerformerEvent performer,
            final String url,
            final PerformerResponseListener listener,
            final PerformerResponseListener errorListener
    ) {
        super(Method.POST, url, listener, errorListener);
        this.performer = performer;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Both ids are read when Volley builds the body, so they must be set before the request is
        // sent.
        params.put("id_user_performer", this.performer.performerId);
        params.put("id_user", this.performer.userId);
        params.toString();
        return params;
    }

}
