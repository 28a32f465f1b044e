/*
 * Volley string request that fetches a URL with GET (method 0), sending no form parameters and
 * delivering the body or the error to a StreamingResponseListener.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class GetStreamingRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map getParams() {
        return new HashMap<>();
    }

    public GetStreamingRequest(String url, StreamingResponseListener listener, StreamingResponseListener errorListener) {
        super(0, url, listener, errorListener);
    }
}
