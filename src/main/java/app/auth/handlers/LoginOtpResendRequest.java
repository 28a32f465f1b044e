/*
 * Builds the POST that asks the server to resend a login OTP for the VerifLoginEmail screen.
 * Volley calls getParams for the form body and getHeaders for the Authorization header. The
 * username and request id are read from the activity when the body is built, not when the request
 * is constructed. Success and error replies both go to OtpVerifyListener.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

// HTTP Request untuk Login
public final class LoginOtpResendRequest extends StringRequest {
    public final VerifLoginEmail activity;

    public LoginOtpResendRequest(VerifLoginEmail activity, String url, OtpVerifyListener listener, OtpVerifyListener errorListener) {
        // 1 is Volley's Request.Method.POST, which makes getParams supply a form-encoded body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getParams() {
        HashMap map = new HashMap();
        VerifLoginEmail activity = this.activity;
        map.put("username", activity.email);
        map.put("id_request", activity.idRequest);
        CommonUtils.putTwoEntries(map, "type", "login", "platform", "android");
        return map;
    }

    @Override
    public Map getHeaders() {
        HashMap map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }
}
