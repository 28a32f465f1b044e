/*
 * Defines a Volley GET request (method 0) for the explore screen, passing both its success and
 * error callbacks to ExploreStreamingListener instances.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.ExploreStreaming;

import java.util.HashMap;
import java.util.Map;

public final class ExploreUserRequestC extends StringRequest {
    public final ExploreStreaming screen;

    public ExploreUserRequestC(ExploreStreaming exploreStreaming, String url, ExploreStreamingListener exploreStreamingListener, ExploreStreamingListener exploreStreamingListener1) {
        super(0, url, exploreStreamingListener, exploreStreamingListener1);
        this.screen = exploreStreaming;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // The screen's userId is read at the moment params are built rather than stored at
        // construction.
        params.put("id_user", this.screen.userId);
        params.toString();
        return params;
    }
}
