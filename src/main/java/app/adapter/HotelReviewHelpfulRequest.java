/*
 * A Volley POST (method 1) that marks one review as helpful. Headers carry the owning
 * HotelReviewListAdapter's userToken and userId, and the form fields hold userId, the review's id
 * and the owner's userEmail. Owner values are read whenever Volley calls these methods, not when
 * the request is constructed.
 */
package app.adapter;

import com.android.volley.toolbox.StringRequest;

import app.callback2.CallbackDispatcher;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelReview;

import java.util.HashMap;
import java.util.Map;

public final class HotelReviewHelpfulRequest extends StringRequest {

    public final HotelReviewListAdapter owner;

    public final ModelReview review;

    public HotelReviewHelpfulRequest(HotelReviewListAdapter owner, String url, ResponseHandler listener, CallbackDispatcher errorListener, ModelReview review) {
        super(1, url, listener, errorListener);
        this.owner = owner;
        this.review = review;
    }

    @Override
    public final Map getHeaders() {
        Map hashMap = new HashMap();
        hashMap.put(Config.Authorization(), this.owner.userToken);
        hashMap.put(Config.IdAut(), this.owner.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        Map hashMap = new HashMap();
        hashMap.put("id_user", this.owner.userId);
        hashMap.put("id_review", this.review.getId());
        hashMap.put("id_helpful", this.owner.userEmail);
        hashMap.toString();
        return hashMap;
    }
}
