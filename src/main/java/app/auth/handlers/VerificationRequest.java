/*
 * Volley POST request that sends a verification id, the screen's user id, and the pairs built by
 * CommonUtils.putTwoEntries from verifMode and a fixed android platform tag. Every send carries an
 * authorization header taken from Config. Both the response and the error go to the
 * VerificationResponseHandler instances given to the constructor.
 */
package app.auth.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerificationAuth;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class VerificationRequest extends StringRequest {

    public final VerificationAuth auth;

    public final String verifId;

    @Override
    public final Map<String, String> getHeaders() {
        var params = new HashMap<String, String>();
        // The header name comes from Config.Authorization() and the value from Config.AUTH_TOKEN.
        params.put(Config.Authorization(), Config.AUTH_TOKEN);

        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        var params = new HashMap<String, String>();
        // Volley calls getParams when it builds the body, so the screen's userId and verifMode at
        // send time are used, not their values at construction.
        params.put("id_verif", verifId);
        params.put("id_user", auth.userId);
        CommonUtils.putTwoEntries(
                params,
                "phone", auth.verifMode,
                "platform", "android");

        return params;
    }

    public VerificationRequest(VerificationAuth auth, String url, VerificationResponseHandler listener, VerificationResponseHandler errorListener, String verifId) {
        super(Request.Method.POST, url, listener, errorListener);
        this.auth = auth;
        this.verifId =  verifId;
    }
}
