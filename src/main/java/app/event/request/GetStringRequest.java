/*
 * Sends a plain GET, method code 0, to the given URL, with no body, delivering to
 * SearchEventResponseListener instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

public final class GetStringRequest extends StringRequest {

    public GetStringRequest(String url, SearchEventResponseListener searchEventResponseListener, SearchEventResponseListener searchEventResponseListener2) {
        super(0, url, searchEventResponseListener, searchEventResponseListener2);
    }
}
