/*
 * Builds a Volley GET for the ExploreEvent screen. Its parameter map carries the screen's
 * savedToken as id_user, and the ExploreEventResponseHandler pair passed in receives the reply and
 * any error.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.ExploreEvent;

import java.util.HashMap;
import java.util.Map;

public final class ExploreEventRequest extends StringRequest {
    /**
     * Screen whose savedToken fills the id_user parameter.
     */
    public final ExploreEvent exploreEvent;

    public ExploreEventRequest(final ExploreEvent exploreEvent, String url,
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
