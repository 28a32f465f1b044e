/*
 * POST that records a helpful mark on one review, reading the user, review and helpful ids from
 * the EventReviewDetail screen when Volley builds the body.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.EventReviewDetail;

import java.util.HashMap;
import java.util.Map;

public final class EventReviewHelpfulRequest extends StringRequest{
    public final EventReviewDetail event;

    public EventReviewHelpfulRequest(EventReviewDetail event, String url, EventReviewResponseListener
            listener, EventReviewResponseListener errorListener) {
        super(Method.POST,url,listener,errorListener);
        this.event = event;
    }

    @Override
    public Map getHeaders(){
        Map<String, String> headers = new HashMap<String, String>();
        // The header names come from Config; the values are the screen's token and userId.
        headers.put(Config.Authorization(), event.token);
        headers.put(Config.IdAut(),event.userId);

        return headers;
    }

    @Override
    public Map getParams(){
        Map<String, String> parameters = new HashMap<String, String>();
        EventReviewDetail ed = this.event;
        parameters.put("id_user", ed.userId);
        parameters.put("id_review", ed.reviewId);
        // helpfulId is the random value EventReviewClickListener stored just before queueing this
        // request.
        parameters.put("id_helpful", ed.helpfulId);
        parameters.toString();
        return parameters;
    }
}
