/*
 * Sends a Volley POST whose form body holds fixed app details and whose header carries an auth
 * token. Success and error both go to SplashResponseListener.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class SplashConfigRequest extends StringRequest {

    @Override
    public final Map getHeaders() {
        // Config.authToken is read each time Volley builds the headers, so the header holds the
        // token's value at send time.
        final String Xtoken = "Authorization";
        HashMap params = new HashMap();
        params.put(Xtoken, Config.authToken);
        return params;
    }

    @Override
    public final Map getParams() {
        // The version code is the fixed number 36, sent as the string "36".
        final String version = Integer.toString(36);
        final String type_app = "user";
        HashMap params = new HashMap();
        params.put("v_code", version);
        params.put("platform", "android");
        params.put("type_app", type_app);
        return params;
    }

    public SplashConfigRequest(final String url, final SplashResponseListener responseListener, final SplashResponseListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
    }
}
