/*
 * Builds the POST (Volley method 1) that asks the server for a login OTP for the email held by
 * VerifRegisterEmail. It reads the activity's email and idRequest fields when Volley asks for the
 * form body, and adds Config.authToken as the Authorization header.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;
import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class LoginOtpRequest extends StringRequest {
    public final VerifRegisterEmail activity;

    @Override
    public final Map getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        final VerifRegisterEmail verifRegisterEmail = this.activity;
        hashMap.put("username", verifRegisterEmail.email);
        hashMap.put("id_request", verifRegisterEmail.idRequest);
        CommonUtils.putTwoEntries(hashMap, "type", "login", "platform", "android");
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Authorization", Config.authToken);
        return hashMap;
    }

    public LoginOtpRequest(final VerifRegisterEmail activity, final String s, final VerifyEmailResponseListener verifyEmailResponseListener, final VerifyEmailResponseListener errorListener) {
        super(1, s, verifyEmailResponseListener, errorListener);
        this.activity = activity;
    }
}
