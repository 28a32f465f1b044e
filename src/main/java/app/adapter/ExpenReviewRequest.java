/*
 * Volley POST request that marks one expen review as helpful. It takes user values from the
 * ExpenReviewAdapter stored as formData and the review id from the ModelExpenReview.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelExpenReview;

import java.util.HashMap;
import java.util.Map;

public final class ExpenReviewRequest extends StringRequest {
    public final ModelExpenReview review;
    public final ExpenReviewAdapter formData;

    public ExpenReviewRequest(ExpenReviewAdapter formData, String url,
                              ResponseHandler listener,
                              CallbackDispatcher errorListener,
                              ModelExpenReview review) {
        super(Method.POST, url, listener, errorListener);

        this.formData = formData;
        this.review = review;

    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // Header names come from Config; the values are the adapter's userNamePref and userIdPref,
        // read at the moment Volley asks for headers.
        headers.put(Config.Authorization(), formData.userNamePref);
        headers.put(Config.IdAut(), formData.userIdPref);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // The form body holds three fields; id_helpful is filled from formData.userPhonePref.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id_user", formData.userIdPref);
        params.put("id_review", review.getId());
        params.put("id_helpful", formData.userPhonePref);
        params.toString();
        return params;
    }
}
