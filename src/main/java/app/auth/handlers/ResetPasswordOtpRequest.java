/*
 * Builds the form POST for a reset_password OTP request from ForgetPassword. The body takes the
 * typed username and the activity's idRequest, and the header carries Config.authToken.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class ResetPasswordOtpRequest extends StringRequest {
    public final ForgetPassword activity;

    @Override
    public final Map getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        final ForgetPassword forgetPassword = this.activity;
        // Read when Volley builds the body, so the text in the field at send time is used, not the
        // text at construction.
        hashMap.put("username", forgetPassword.binding.inputUsername.getText().toString());
        hashMap.put("id_request", forgetPassword.idRequest);
        CommonUtils.putTwoEntries(hashMap, "type", "reset_password", "platform", "android");
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Uses Config.authToken, where the other auth requests shown use Config.AUTHORIZATION.
        hashMap.put("Authorization", Config.authToken);
        return hashMap;
    }

    public ResetPasswordOtpRequest(final ForgetPassword activity, final String s, final ForgetPasswordResponseListener forgetPasswordResponseListener, final ForgetPasswordResponseListener errorListener) {
        // Method 1 is Volley's POST, and the same listener class handles both success and error.
        super(1, s, forgetPasswordResponseListener, errorListener);
        this.activity = activity;
    }
}
