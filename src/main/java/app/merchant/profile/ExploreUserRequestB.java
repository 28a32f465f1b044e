/*
 * Defines a Volley GET request (method 0) for the explore screen, with success and error callbacks
 * both handled by ExploreStreamingListener instances.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.ExploreStreaming;

import java.util.HashMap;
import java.util.Map;

public final class ExploreUserRequestB extends StringRequest {
    public final ExploreStreaming screen;

    public ExploreUserRequestB(ExploreStreaming exploreStreaming, String url, ExploreStreamingListener exploreStreamingListener, ExploreStreamingListener exploreStreamingListener1) {
        super(0, url, exploreStreamingListener, exploreStreamingListener1);
        this.screen = exploreStreaming;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // The user id comes from the screen when params are built, so it reflects the screen's
        // current userId.
        params.put("id_user", this.screen.userId);
        params.toString();
        return params;
    }
}
