package app.carrental;

import com.android.volley.toolbox.StringRequest;

/**
 * GET for destination data. Both callbacks are CarRentalResponseListener2, told apart by mode.
 */
public final class CarRentalDestinationRequestTwo extends StringRequest {
    public CarRentalDestinationRequestTwo(String url, CarRentalResponseListener2 listener, CarRentalResponseListener2 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
