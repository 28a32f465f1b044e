package app.carrental;

import com.android.volley.toolbox.StringRequest;

/**
 * GET for destination data. Both callbacks are CarRentalDestinationListener, told apart by mode.
 */
public final class CarRentalDestinationRequest extends StringRequest {
    public CarRentalDestinationRequest(String url, CarRentalDestinationListener listener, CarRentalDestinationListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
