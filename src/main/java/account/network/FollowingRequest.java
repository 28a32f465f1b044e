package account.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request whose data travels in the URL; getParams supplies a new, empty HashMap.
 */
public final class FollowingRequest extends StringRequest {
    public FollowingRequest(String str, FollowingListener followingListener, FollowingListener followingListener2) {
        super(Request.Method.GET, str, followingListener, followingListener2);
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
