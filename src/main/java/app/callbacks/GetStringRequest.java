package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Fixes the method to GET. The same StringResponseListener type serves as both success and error
 * listener.
 */
public final class GetStringRequest extends StringRequest {
    public GetStringRequest(String url, StringResponseListener listener, StringResponseListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
