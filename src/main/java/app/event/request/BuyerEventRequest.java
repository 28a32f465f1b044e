/*
 * Volley POST request whose only body field is the buyer screen's event id, sent as a form-encoded
 * parameter; replies and errors go to the two BuyerResponseHandler instances passed in.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.BuyerInformationEvent;

import java.util.HashMap;
import java.util.Map;

public final class BuyerEventRequest extends StringRequest {

    public final BuyerInformationEvent buyer;

    public BuyerEventRequest(
            final BuyerInformationEvent buyer,
            final String url,
            final BuyerResponseHandler listener,
            final BuyerResponseHandler errorListener
    ) {
        super(Method.POST, url, listener, errorListener);
        this.buyer = buyer;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // eventId is read when Volley builds the body, so it must be set before the request is
        // queued.
        params.put("id_event", buyer.eventId);
        params.toString();
        return params;
    }

}
