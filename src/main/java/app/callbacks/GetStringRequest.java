package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Fixes the method to GET. The same ResponseListener2 type serves as both success and error
 * listener.
 */
public final class GetStringRequest extends StringRequest {
    public GetStringRequest(String url, ResponseListener2 listener, ResponseListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
