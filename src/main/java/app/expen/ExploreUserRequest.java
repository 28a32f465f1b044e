/*
 * Builds a Volley GET (method 0) for explore user data, with success and errors going to the two
 * ExploreResponseListener arguments. It has no custom headers, and its one param is id_user.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.ExploreExpen;

import java.util.HashMap;
import java.util.Map;

// ExploreUserRequest - extends StringRequest
public final class ExploreUserRequest extends StringRequest {
    public final ExploreExpen expen;

    public ExploreUserRequest(ExploreExpen expen, String url,
            ExploreResponseListener listener, ExploreResponseListener errorListener) {
        super(0, url, listener, errorListener);
        this.expen = expen;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // userId is read from the screen each time Volley asks for params, so a change made after
        // construction is still sent.
        params.put("id_user", expen.userId);
        params.toString();
        return params;
    }
}
