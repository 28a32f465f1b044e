/*
 * A GET for the prefix explore screen that carries the user id in the query string. The request
 * has no body, so getUrl appends every getParams entry to the base URL, and the reply goes to
 * ExploreResponseHandler.
 */
package app.merchant.profile;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;

import java.util.HashMap;
import java.util.Map;

public final class ExploreRequest extends StringRequest {
    public final ExplorePrefixStreaming exploreScreen;

    public ExploreRequest(ExplorePrefixStreaming exploreScreen, String url, ExploreResponseHandler listener, ExploreResponseHandler errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.exploreScreen = exploreScreen;
    }

    @Override
    public String getUrl() {
        // For example, a base "base?page=2" and id_user "u1" become "base?page=2&id_user=u1".
        // appendQueryParameter encodes each key and value.
        Uri.Builder builder = Uri.parse(super.getUrl()).buildUpon();
        for (Map.Entry<String, String> param : getParams().entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public Map<String, String> getParams() {
        // The map is rebuilt on each call from the screen's current userId, and getUrl calls this
        // every time the URL is requested.
        Map<String, String> params = new HashMap<>();
        ExplorePrefixStreaming exploreScreen = this.exploreScreen;
        params.put("id_user", exploreScreen.userId);
        params.toString();
        return params;
    }
}
