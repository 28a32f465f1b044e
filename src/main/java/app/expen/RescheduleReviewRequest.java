/*
 * Builds a POST request that submits a reschedule. It sends the reschedule id, order id and
 * selected date held by RescheduleReviewExpen, with the user key and id as headers whose names
 * come from Config. All these fields are read when Volley builds the request, so the screen must
 * have them set before the request is queued. Results go to the two RescheduleResponseListener
 * instances.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.RescheduleReviewExpen;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleReviewRequest extends StringRequest {
    public final RescheduleReviewExpen expen;

    public RescheduleReviewRequest(RescheduleReviewExpen rescheduleReviewExpen, String string2, RescheduleResponseListener rescheduleResponseListener, RescheduleResponseListener rescheduleResponseListener2) {
        super(1, string2, rescheduleResponseListener, rescheduleResponseListener2);
        this.expen = rescheduleReviewExpen;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The header names come from Config methods; the values are the screen's stored user key
        // and id.
        hashMap.put(Config.Keyuser(), this.expen.keyUser);
        hashMap.put(Config.IdAut(), this.expen.idUser);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_reschedule", this.expen.idReschedule);
        hashMap.put("id_order", this.expen.idOrder);
        // selectedDate is sent exactly as stored on the screen, with no formatting here.
        hashMap.put("selected_date", this.expen.selectedDate);
        hashMap.toString();
        return hashMap;
    }
}
