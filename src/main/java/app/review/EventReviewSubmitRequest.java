/*
 * Builds the POST request that submits an event review, with the user key and auth id as headers.
 * The review id, reference id, rating, text and image are read straight from the WriteReviewEvent
 * when Volley asks for the body.
 */
package app.review;

import android.widget.EditText;
import android.widget.RatingBar;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class EventReviewSubmitRequest extends StringRequest {
    public final WriteReviewEvent event;

    public EventReviewSubmitRequest(WriteReviewEvent writeReviewEvent, String str, EventReviewListener eventReviewListener, EventReviewListener eventReviewListener2) {
        super(1, str, eventReviewListener, eventReviewListener2);
        this.event = writeReviewEvent;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        WriteReviewEvent writeReviewEvent = this.event;
        // Values are read when Volley builds the body, not when the request is constructed, so
        // they reflect the screen at send time.
        map.put("id_review", writeReviewEvent.idReview);
        map.put("id_ref", writeReviewEvent.idRef);
        // The float rating is sent as text, so a 4-star rating is sent as 4.0.
        map.put("rating", "" + writeReviewEvent.binding.ratingBar.getRating());
        CommonUtils.putEditText(writeReviewEvent.binding.reviewInput, map, "review");
        // Empty after the preview is removed in WriteReviewEventClickListener.
        map.put("img_review", writeReviewEvent.imgReview);
        map.toString();
        return map;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        WriteReviewEvent writeReviewEvent = this.event;
        hashMap.put(Config.Keyuser(), writeReviewEvent.userKey);
        hashMap.put(Config.IdAut(), writeReviewEvent.authId);
        return hashMap;
    }
}
