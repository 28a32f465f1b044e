/*
 * Builds the POST that asks the server to send a registration OTP to the email held on
 * ChooseVerifRegister. getParams supplies the username, the request id, a type taken from the
 * activity's from value and the platform. getHeaders adds the Authorization header. Success and
 * error both go to RegisterOtpResponseListener.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

// HTTP Request untuk OTP Register
public final class RegisterOtpRequest extends StringRequest {
    public final ChooseVerifRegister activity;

    public RegisterOtpRequest(ChooseVerifRegister activity, String url, RegisterOtpResponseListener listener, RegisterOtpResponseListener errorListener) {
        // 1 is Volley's Request.Method.POST, so getParams is sent as a form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getParams() {
        HashMap map = new HashMap();
        ChooseVerifRegister activity = this.activity;
        map.put("username", activity.email);
        map.put("id_request", activity.idRequest);
        // The type follows the activity's from value, whereas LoginOtpResendRequest always sends
        // "login".
        CommonUtils.putTwoEntries(map, "type", activity.from, "platform", "android");
        return map;
    }

    @Override
    public Map getHeaders() {
        HashMap map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }
}
