package app.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ParamsStringRequest extends StringRequest {

    public ParamsStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's GET; the parameters are a new, empty HashMap.
        super(0, url, listener, errorListener);
    }

    @Override
    public final Map getParams() {
        Map p = new HashMap<>();
        return p;
    }
}
