/*
 * Builds the same GET and the same id_user parameter map as ExploreEventRequest, taken from
 * ExploreEvent's savedToken. The two differ only by the url the caller passes and by class. The
 * ExploreEventResponseHandler pair receives the reply and any error.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.ExploreEvent;

import java.util.HashMap;
import java.util.Map;

public final class ExploreEventUserRequest extends StringRequest {
    public final ExploreEvent exploreEvent;

    public ExploreEventUserRequest(final ExploreEvent exploreEvent, String url,
                            ExploreEventResponseHandler listener, ExploreEventResponseHandler errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.exploreEvent = exploreEvent;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_user", exploreEvent.savedToken);
        params.toString();
        return params;
    }
}
