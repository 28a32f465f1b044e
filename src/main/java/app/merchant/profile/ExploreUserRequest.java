/*
 * Defines a Volley GET request (method 0) for the explore screen whose success and error callbacks
 * both go to ExploreStreamingListener instances.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.ExploreStreaming;

import java.util.HashMap;
import java.util.Map;

public final class ExploreUserRequest extends StringRequest {
    public final ExploreStreaming screen;

    public ExploreUserRequest(ExploreStreaming exploreStreaming, String url, ExploreStreamingListener exploreStreamingListener, ExploreStreamingListener exploreStreamingListener1) {
        super(0, url, exploreStreamingListener, exploreStreamingListener1);
        this.screen = exploreStreaming;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // The user id is read from the screen each time params are built, not captured at
        // construction.
        params.put("id_user", this.screen.userId);
        params.toString();
        return params;
    }
}
