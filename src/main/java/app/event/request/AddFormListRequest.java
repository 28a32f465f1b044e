/*
 * Builds a Volley POST string request whose form body carries the event id of the given
 * BuyerInformationEvent, read when the params are requested.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import app.adapter.ResponseHandler;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;

import java.util.HashMap;
import java.util.Map;

public final class AddFormListRequest extends StringRequest {
    public final BuyerInformationEvent event;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_event", this.event.eventId);
        hashMap.toString();
        return hashMap;
    }

    public AddFormListRequest(BuyerInformationEvent buyerInformationEvent, String str, ResponseHandler responseHandler, BuyerResponseHandler buyerResponseHandler) {
        // Method code 1 is Volley's POST, which is why getParams supplies the body. The third
        // argument receives the response and the fourth receives errors.
        super(1, str, responseHandler, buyerResponseHandler);
        this.event = buyerInformationEvent;
    }
}
