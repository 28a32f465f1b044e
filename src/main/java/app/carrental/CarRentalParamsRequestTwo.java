/*
 * Performs a GET on the given URL with the two CarRentalResponseListener arguments as reply and
 * error callbacks; getParams supplies a fresh empty map.
 */
package app.carrental;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CarRentalParamsRequestTwo extends StringRequest {
    public CarRentalParamsRequestTwo(String url, CarRentalResponseListener listener, CarRentalResponseListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
