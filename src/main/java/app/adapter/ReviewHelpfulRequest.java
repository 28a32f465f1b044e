/*
 * Sends a POST to the given URL to mark a review as helpful. Volley asks for headers and form
 * parameters when it sends the request. Each value is read from the ReviewAdapter at that time, so
 * later changes to the adapter's fields are sent. The review id comes from the ModelReview passed
 * in.
 */
package app.adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelReview;

import java.util.HashMap;
import java.util.Map;

public final class ReviewHelpfulRequest extends StringRequest {
    public final ReviewAdapter adapter;
    public final ModelReview review;

    public ReviewHelpfulRequest(ReviewAdapter adapter, String url, ResponseHandler listener,
                                CallbackDispatcher errorListener, ModelReview review) {
        super(Request.Method.POST, url, listener, errorListener);
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // The Authorization header carries the adapter's userName, and the IdAut header carries
        // its userId.
        headers.put(Config.Authorization(), this.adapter.userName);
        headers.put(Config.IdAut(), this.adapter.userId);
        return headers;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("id_user", this.adapter.userId);
        params.put("id_review", this.review.getId());
        // id_helpful is filled from the adapter's userPhoto field.
        params.put("id_helpful", this.adapter.userPhoto);
        params.toString();
        return params;
    }
}
