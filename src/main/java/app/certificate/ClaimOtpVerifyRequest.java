/*
 * Holds the POST that ClaimClickListener sends to CLAIM_OTP_URL when feedback forms are counted,
 * with listeners 0 and 1 that open FeedbackForm on success. Its fields and headers match the other
 * claim requests: certificate id, user id and typed OTP, plus the user key and id.
 */
package app.certificate;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;

import java.util.HashMap;
import java.util.Map;

public final class ClaimOtpVerifyRequest extends StringRequest {
    public final ClaimCertificate activity;

    public ClaimOtpVerifyRequest(ClaimCertificate activity, String url, ClaimResponseListener responseListener, ClaimResponseListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", activity.certificateId);
        params.put("id_user", activity.userId);
        params.put("otp", ((EditText) activity.binding.etOtp).getText().toString());
        params.toString();
        return params;
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The header names come from Config.Keyuser and Config.IdAut, and both values are read
        // from the activity when the headers are requested.
        headers.put(Config.Keyuser(), activity.userKey);
        headers.put(Config.IdAut(), activity.userId);
        return headers;
    }
}
