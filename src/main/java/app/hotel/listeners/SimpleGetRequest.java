/*
 * Plain Volley GET with no parameters or headers; the response string and any error go to
 * SearchHotelResponseListener instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

public final class SimpleGetRequest extends StringRequest {

    public SimpleGetRequest(String url, SearchHotelResponseListener listener, SearchHotelResponseListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
