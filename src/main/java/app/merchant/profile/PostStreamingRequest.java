/*
 * Volley string request that sends POST (method 1) to a URL with an empty parameter map, so no
 * form fields go in the body.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PostStreamingRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map getParams() {
        return new HashMap<>();
    }

    public PostStreamingRequest(String url, StreamingResponseListener listener, StreamingResponseListener errorListener) {
        super(1, url, listener, errorListener);
    }
}
