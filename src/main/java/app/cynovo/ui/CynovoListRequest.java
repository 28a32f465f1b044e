/*
 * Builds a Volley POST request for the list of entries. It sends no form fields and hands both the
 * string reply and any error to a CynovoListResponseListener.
 */
package app.cynovo.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CynovoListRequest extends StringRequest {
    public CynovoListRequest(String url, CynovoListResponseListener listener, CynovoListResponseListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
