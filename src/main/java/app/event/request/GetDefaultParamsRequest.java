package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request whose only custom behaviour is taking its parameters from
 * a new, empty HashMap.
 */
public final class GetDefaultParamsRequest extends StringRequest {

    public GetDefaultParamsRequest(
            final String url,
            final PhotosResponseListener listener,
            final PhotosResponseListener errorListener
    ) {
        super(Method.GET, url, listener, errorListener);
    }


    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }

}
