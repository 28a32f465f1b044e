/*
 * A plain Volley GET string request that sends its URL with no parameters or headers beyond the
 * StringRequest defaults, reporting to two FindHotelResponseHandler instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

public final class GetRequest extends StringRequest {
    public GetRequest(String str, FindHotelResponseHandler findHotelResponseHandler, FindHotelResponseHandler findHotelResponseHandler2) {
        super(0, str, findHotelResponseHandler, findHotelResponseHandler2);
    }
}
