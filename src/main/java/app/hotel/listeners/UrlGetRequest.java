/*
 * Bare Volley GET whose only input is the URL. It adds no parameters or headers, and success and
 * failure both go to FindHotelResponseHandler instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

public final class UrlGetRequest extends StringRequest {

    public UrlGetRequest(String url, FindHotelResponseHandler subscriptionResponseListener, FindHotelResponseHandler subscriptionRequest) {
        super(Method.GET, url, subscriptionResponseListener, subscriptionRequest);
    }
}
