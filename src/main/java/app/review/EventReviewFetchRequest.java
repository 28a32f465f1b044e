/*
 * Builds the POST request that loads an event's review details. It sends the event's reference id
 * as a form parameter and the user key and auth id as headers. The reply and the error go to the
 * two EventReviewListener instances passed in.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class EventReviewFetchRequest extends StringRequest {
    public final WriteReviewEvent event;

    public EventReviewFetchRequest(WriteReviewEvent writeReviewEvent, String str, EventReviewListener eventReviewListener, EventReviewListener eventReviewListener2) {
        // Method 1 is Volley's POST, so the map from getParams becomes the form-encoded body.
        super(1, str, eventReviewListener, eventReviewListener2);
        this.event = writeReviewEvent;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        CommonUtils.putTwoEntries(map, "id_ref", this.event.idRef, "type", "event");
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
