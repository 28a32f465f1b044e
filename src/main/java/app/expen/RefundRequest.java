/*
 * Builds the POST that submits a refund request. Its form body carries only the activity's idOrder
 * as "id_order". One RefundResponseListener handles both the reply and the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.RefundRequestExpen;

import java.util.HashMap;
import java.util.Map;

public final class RefundRequest extends StringRequest {
    public final RefundRequestExpen activity;

    public RefundRequest(RefundRequestExpen activity, String url, RefundResponseListener responseListener, RefundResponseListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        // Read when Volley builds the body, so idOrder must be set before the request is sent.
        p.put("id_order", activity.idOrder);
        String params = p.toString();

        return p;
    }
}
