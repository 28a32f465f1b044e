/*
 * Sends a review's identifiers as a form post to the given URL, reading id_review and id_user from
 * the review screen when Volley builds the body; both listeners are EventReviewResponseListener
 * instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.EventReviewDetail;

import java.util.HashMap;
import java.util.Map;

public final class EventReviewRequest extends StringRequest {

    public final EventReviewDetail reviewDetail;

    public EventReviewRequest(EventReviewDetail eventReviewDetail, String url, EventReviewResponseListener eventReviewResponseListener, EventReviewResponseListener eventReviewResponseListener2) {
        // Method code 1 is Request.Method.POST, so Volley calls getParams to form the body.
        super(1, url, eventReviewResponseListener, eventReviewResponseListener2);
        this.reviewDetail = eventReviewDetail;
    }

    @Override
    public Map getHeaders() {
        return new HashMap();
    }

    @Override
    public Map getParams() {
        EventReviewDetail eventReviewDetail = this.reviewDetail;
        HashMap map = new HashMap();
        map.put("id_review", eventReviewDetail.reviewId);
        map.put("id_user", eventReviewDetail.userId);
        map.toString();
        return map;
    }
}
