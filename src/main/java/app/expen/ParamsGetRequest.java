package app.expen;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET whose result goes to GalleryResponseListener for success and failure alike.
 */
public final class ParamsGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }

    public ParamsGetRequest(String url, GalleryResponseListener listener, GalleryResponseListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
