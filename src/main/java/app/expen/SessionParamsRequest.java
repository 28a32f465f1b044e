/*
 * Builds a Volley GET (method 0) to the given URL with an empty param map. Its reply and errors go
 * to ReviewPageCallbacks, which turn them into review list pages or an error view.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

// SessionParamsRequest - extends StringRequest
public final class SessionParamsRequest extends StringRequest {
    public SessionParamsRequest(String url, ReviewPageCallbacks listener, ReviewPageCallbacks errorListener) {
        super(0, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
