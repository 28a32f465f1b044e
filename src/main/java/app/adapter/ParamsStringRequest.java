package app.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import java.util.Map;

public final class ParamsStringRequest extends StringRequest {

    public ParamsStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's GET; the parameters come from the shared defaults.
        super(0, url, listener, errorListener);
    }

    @Override
    public final Map getParams() {
        Map p = CommonUtils.defaultParams();
        return p;
    }
}
