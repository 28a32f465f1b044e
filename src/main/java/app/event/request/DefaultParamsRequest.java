/*
 * Builds a Volley GET for the given URL whose parameter map is always empty; one
 * MerchantEventListResponseHandler receives the response and another the error.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for an event list.
 */
public final class DefaultParamsRequest extends StringRequest {

    public DefaultParamsRequest(String str, MerchantEventListResponseHandler event, MerchantEventListResponseHandler error) {
        super(Method.GET, str, event, error);
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
