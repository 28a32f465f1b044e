/*
 * Holds a POST to the given URL that sends ClaimCertificate's certificate id, user id and typed
 * OTP as form fields. The user key and user id go out as headers under names that Config supplies,
 * and replies and failures go to the ClaimResponseListener instances passed in.
 */
package app.certificate;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;

import java.util.HashMap;
import java.util.Map;

public final class ClaimOtpRequest extends StringRequest {
    public final ClaimCertificate activity;

    public ClaimOtpRequest(ClaimCertificate activity, String url, ClaimResponseListener responseListener, ClaimResponseListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", activity.certificateId);
        params.put("id_user", activity.userId);
        // The OTP is read from the field when Volley builds the body, not when the request is
        // created.
        params.put("otp", ((EditText) activity.binding.etOtp).getText().toString());
        params.toString();
        return params;
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), activity.userKey);
        headers.put(Config.IdAut(), activity.userId);
        return headers;
    }
}
