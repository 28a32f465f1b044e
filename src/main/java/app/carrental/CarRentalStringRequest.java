/*
 * Sends a GET to the given URL, with the string reply and any error going to the
 * CarRentalResponseListener pair.
 */
package app.carrental;

import com.android.volley.toolbox.StringRequest;

public final class CarRentalStringRequest extends StringRequest {
    public CarRentalStringRequest(String url, CarRentalResponseListener listener, CarRentalResponseListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
