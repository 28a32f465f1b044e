/*
 * POST request (Volley method 1) that records a helpful vote for an event review, sending the
 * adapter's authorization and user id as headers and id_user, id_review and id_helpful as form
 * parameters. Replies go to the ResponseHandler and errors to the CallbackDispatcher passed in.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import app.callback2.CallbackDispatcher;
import id.obtalor.android.app.model.ModelEventReview;

import java.util.HashMap;
import java.util.Map;

public final class VoteRequest extends StringRequest {
    public final EventReviewAdapter owner;
    public final ModelEventReview review;

    @Override
    public final Map getHeaders() {
        Map params = new HashMap<>();
        params.put(Config.Authorization(), this.owner.authorization);
        params.put(Config.IdAut(), this.owner.idUser);
        return params;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("id_user", this.owner.idUser);
        params.put("id_review", this.review.getId());
        // id_helpful takes the adapter's idAut, not the review's id.
        params.put("id_helpful", this.owner.idAut);
        params.toString();
        return params;
    }

    public VoteRequest(EventReviewAdapter adapter, String url, ResponseHandler response, CallbackDispatcher error, ModelEventReview model) {
        super(1, url, response, error);
        this.owner = adapter;
        this.review = model;
    }
}
