/*
 * Issues a GET to the given URL, sending the string reply and any error to the two
 * CarRentalResponseListener arguments.
 */
package app.carrental;

import com.android.volley.toolbox.StringRequest;

public final class CarRentalSimpleRequest extends StringRequest {
    public CarRentalSimpleRequest(String url, CarRentalResponseListener listener, CarRentalResponseListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
