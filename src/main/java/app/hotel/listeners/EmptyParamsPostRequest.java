/*
 * Makes a Volley POST (method 1) string request whose form parameters are always an empty map, so
 * no form fields are sent; responses and errors go to the callbacks given.
 */
package app.hotel.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmptyParamsPostRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map getParams() {
        return new HashMap();
    }

    public EmptyParamsPostRequest(String str, Response.Listener callback, Response.ErrorListener errorCallback) {
        super(1, str, callback, errorCallback);
    }
}
