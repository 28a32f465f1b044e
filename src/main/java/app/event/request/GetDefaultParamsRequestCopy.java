/*
 * Volley GET request that reports to the given PhotosResponseListener instances and supplies an
 * empty parameter map.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class GetDefaultParamsRequestCopy extends StringRequest {

    public GetDefaultParamsRequestCopy(
            final String url,
            final PhotosResponseListener listener,
            final PhotosResponseListener errorListener
    ) {
        super(Method.GET, url, listener, errorListener);
    }


    @Override
    public final Map<String, String> getParams() {
        // A fresh empty map is built on each call, so no parameters are added.
        return new HashMap<>();
    }

}
