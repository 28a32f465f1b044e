package app.hotel.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request that sends no extra headers. Its params are a new, empty HashMap each
 * time Volley asks for them.
 */
public final class ParamsStringRequest extends StringRequest {
    public ParamsStringRequest(String url, MapHotelResponseListener listener, MapHotelResponseListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map getHeaders() {
        return new HashMap<>();
    }

    @Override
    public final Map getParams() {
        return new HashMap<>();
    }
}
