/*
 * Posts the username and the code typed into otpInput, with fixed type and platform values and an
 * Authorization header from Config.
 */
package app.auth.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;

import java.util.HashMap;
import java.util.Map;

/**
 * Verifies the OTP code entered for a password reset
 */
public final class ResetPasswordOtpVerifyRequest extends StringRequest {

    public final VerificationResetPassword screen;

    @Override
    public Map getParams() {
        final Map map = new HashMap();
        map.put("username", screen.username);
        // The OTP is read from the input when Volley builds the body, so edits made after
        // construction are still sent; an empty input sends an empty string.
        map.put("otp", screen.binding.otpInput.getText().toString());
        map.put("type", "reset_password");
        map.put("platform", "android");
        map.toString();
        return map;
    }

    @Override
    public Map getHeaders() {
        final Map map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }

    public ResetPasswordOtpVerifyRequest(VerificationResetPassword screen, String url,
                                 VerificationResetPasswordListener listener, VerificationResetPasswordListener errorListener) {
        // Success and error go to the listener steps the caller chose.
        super(Request.Method.POST, url, listener, errorListener);
        this.screen = screen;
    }

}
