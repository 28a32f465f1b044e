/*
 * Sends a Volley POST that posts follow data for a FollowingAdapter. The user's credentials are
 * read from the adapter only when Volley asks for headers and parameters, not copied when the
 * request is built.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;
import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class FollowRequest extends StringRequest {
    public final FollowingAdapter adapter;
    public final String lookupId;
    public final String type;

    public FollowRequest(FollowingAdapter followingAdapter, String str, ResponseHandler responseHandler, CallbackDispatcher callbackDispatcher, String str2, String str3) {
        // Method code 1 is Volley's POST. The caller supplies the response handler and the error
        // handler.
        super(1, str, responseHandler, callbackDispatcher);
        this.adapter = followingAdapter;
        this.lookupId = str2;
        this.type = str3;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Header names come from Config. The values are the adapter's userName and userToken as
        // they stand when the request is sent.
        hashMap.put(Config.Authorization(), this.adapter.userName);
        hashMap.put(Config.IdAut(), this.adapter.userToken);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        FollowingAdapter followingAdapter = this.adapter;
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", followingAdapter.userToken);
        hashMap.put("id_lookup", this.lookupId);
        hashMap.put("id_follow", followingAdapter.userEmail);
        hashMap.put("type", this.type);
        hashMap.toString();
        return hashMap;
    }
}
