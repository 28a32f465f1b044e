/*
 * Builds the POST that submits the code typed into the VerifLoginEmail PIN field, together with
 * the username held by the activity. The form fields come from getParams and the Authorization
 * header from getHeaders. The PIN is read when Volley builds the body, so it is whatever the field
 * holds at that moment. Replies go to OtpVerifyListener.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;

import java.util.HashMap;
import java.util.Map;

// HTTP Request untuk verifikasi OTP login
public final class LoginOtpVerifyRequest extends StringRequest {
    public final VerifLoginEmail activity;

    public LoginOtpVerifyRequest(VerifLoginEmail activity, String url, OtpVerifyListener listener, OtpVerifyListener errorListener) {
        // 1 is Volley's Request.Method.POST, so the map from getParams becomes the form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getParams() {
        HashMap map = new HashMap();
        VerifLoginEmail activity = this.activity;
        map.put("username", activity.email);
        map.put("otp", activity.binding.pinInput.getText().toString());
        // The type is fixed, and unlike LoginOtpResendRequest no id_request is sent.
        map.put("type", "reset_password");
        map.put("platform", "android");
        map.toString();
        return map;
    }

    @Override
    public Map getHeaders() {
        HashMap map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }
}
