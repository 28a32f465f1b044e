/*
 * Posts only the event id of a BuyerInformationEvent to the given URL; a QuestionResponseListener
 * gets the reply and a BuyerResponseHandler gets errors.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import app.tasks.QuestionResponseListener;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;

import java.util.HashMap;
import java.util.Map;

public final class EventIdRequest extends StringRequest {
    public final BuyerInformationEvent event;

    public EventIdRequest(BuyerInformationEvent buyerInformationEvent, String str, QuestionResponseListener questionResponseListener, BuyerResponseHandler buyerResponseHandler) {
        super(1, str, questionResponseListener, buyerResponseHandler);
        this.event = buyerInformationEvent;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        // The id is read when Volley builds the body, not when the request is constructed.
        map.put("id_event", this.event.eventId);
        map.toString();
        return map;
    }
}
