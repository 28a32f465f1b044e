/*
 * POST request that asks the server for a login OTP: Volley calls getHeaders and getParams when
 * sending, so the Authorization value and the activity's email and idRequest are read then, not at
 * construction.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class LoginRequest extends StringRequest {
    public final ChooseVerifLogin activity;

    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", Config.authorization);
        return headers;
    }

    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", this.activity.email);
        params.put("id_request", this.activity.idRequest);
        CommonUtils.putTwoEntries(params, "type", "login", "platform", "android");
        return params;
    }

    public LoginRequest(ChooseVerifLogin activity, String url, OtpResponseListener listener, OtpResponseListener errorListener) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }
}
