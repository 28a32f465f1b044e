/*
 * Sends a POST whose only body parameter is the feedback form's event id, read when Volley builds
 * the body. Unlike CertificateFeedbackRequest, it sets no custom headers.
 */
package app.certificate;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.certificate.FeedbackForm;

import java.util.HashMap;
import java.util.Map;

public final class EventParamsRequest extends StringRequest {
    public final FeedbackForm feedbackForm;

    public EventParamsRequest(FeedbackForm form, String str, FeedbackResponseListener listener, FeedbackResponseListener errorListener) {
        super(1, str, listener, errorListener);
        this.feedbackForm = form;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_event", this.feedbackForm.eventId);
        hashMap.toString();
        return hashMap;
    }
}
