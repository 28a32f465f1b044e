/*
 * GET request whose query travels entirely in the URL. A FollowersUpdateListener receives both the
 * success and the error callbacks.
 */
package account.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmptyParamsRequest extends StringRequest {
    public EmptyParamsRequest(String str, FollowersUpdateListener followersUpdateListener, FollowersUpdateListener followersUpdateListener2) {
        super(Request.Method.GET, str, followersUpdateListener, followersUpdateListener2);
    }

    @Override
    public final Map<String, String> getParams() {
        // Returns a new empty map because every parameter is already part of the URL.
        return new HashMap<>();
    }
}
