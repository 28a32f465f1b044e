/*
 * Volley string request sent as POST (method code 1) whose form parameter map is always empty; the
 * two handlers receive the reply and any failure.
 */
package app.home;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmptyParamsPostRequest extends StringRequest {
    public EmptyParamsPostRequest(String str, HomeResponseHandler homeResponseHandler, HomeResponseHandler homeResponseHandler2) {
        super(1, str, homeResponseHandler, homeResponseHandler2);
    }

    @Override
    public final Map getParams() {
        return new HashMap();
    }
}
