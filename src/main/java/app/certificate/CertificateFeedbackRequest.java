/*
 * Submits certificate feedback as a Volley POST, since method code 1 is POST. Headers carry the
 * form's user key and user id under names from Config. Volley reads the form's fields when it
 * builds headers and body, not at construction, so the values sent are those current at send time.
 */
package app.certificate;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.certificate.FeedbackForm;

import java.util.HashMap;
import java.util.Map;

public final class CertificateFeedbackRequest extends StringRequest {
    public final FeedbackForm feedbackForm;

    public CertificateFeedbackRequest(FeedbackForm form, String str, FeedbackResponseListener listener, FeedbackResponseListener errorListener) {
        super(1, str, listener, errorListener);
        this.feedbackForm = form;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Keyuser(), this.feedbackForm.userKey);
        hashMap.put(Config.IdAut(), this.feedbackForm.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.feedbackForm.userId);
        hashMap.put("id_certificat", this.feedbackForm.certificateId);
        hashMap.put("otp", this.feedbackForm.otp);
        // The adapter's answer list is turned into a JSON array by Gson and sent as one string
        // parameter.
        hashMap.put("data_answer", ((JsonArray) new Gson().toJsonTree(this.feedbackForm.answerAdapter.getAnswerSubmitList())).toString());
        hashMap.put("platform", "android");
        hashMap.toString();
        return hashMap;
    }
}
