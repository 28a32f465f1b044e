/*
 * Holds the claim POST that ClaimClickListener sends to CLAIM_URL, with listeners 2 and 3, when no
 * feedback form is counted. It sends the certificate id, user id and typed OTP as form fields, and
 * the user key and id as headers under Config's names.
 */
package app.certificate;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;

import java.util.HashMap;
import java.util.Map;

public final class ClaimOtpSubmitRequest extends StringRequest {
    public final ClaimCertificate activity;

    public ClaimOtpSubmitRequest(ClaimCertificate activity, String url, ClaimResponseListener responseListener, ClaimResponseListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", activity.certificateId);
        params.put("id_user", activity.userId);
        // getParams runs when the body is built, so the OTP sent is whatever the field holds at
        // send time.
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
