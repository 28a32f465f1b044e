package app.expen;

import com.android.volley.toolbox.StringRequest;

import app.util.StringUtils;

import java.util.Map;

/**
 * GET whose result goes to GalleryResponseListener for success and failure alike.
 */
public final class ParamsGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getParams() {
        return StringUtils.create();
    }

    public ParamsGetRequest(String url, GalleryResponseListener listener, GalleryResponseListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
