/*
 * Sends a POST with the screen's username and idRequest plus fixed type and platform values, and
 * an Authorization header from Config. The screen's fields are read each time Volley asks for the
 * body, so they reflect the screen at send time, not at construction.
 */
package app.auth.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests a reset-password OTP for screen.username. VerificationResetPasswordClickListener passes listener
 * steps 2 and 3 for the response and error.
 */
public final class OtpRequest extends StringRequest {

    public final VerificationResetPassword screen;

    @Override
    public Map getParams() {
        final Map map = new HashMap();
        map.put("username", screen.username);
        map.put("id_request", screen.idRequest);
        CommonUtils.putTwoEntries(map, "type", "reset_password",
            "platform", "android");
        return map;
    }

    @Override
    public Map getHeaders() {
        final Map map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }

    public OtpRequest(final VerificationResetPassword screen, final String url,
                      final VerificationResetPasswordListener listener,
                      final VerificationResetPasswordListener errorListener) {
        // Responses and errors go to the two listeners; the screen is kept only to build the
        // parameters.
        super(Request.Method.POST, url, listener, errorListener);
        this.screen = screen;
    }
}
