/*
 * Builds the POST that loads a partner profile. Its form body carries only the activity's
 * idMerchant as "id_merchant". One PartnerProfileListener handles both the reply and the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.PartnerProfileExpen;

import java.util.HashMap;
import java.util.Map;

public final class PartnerProfileRequest extends StringRequest {
    public final PartnerProfileExpen activity;

    public PartnerProfileRequest(PartnerProfileExpen activity, String url, PartnerProfileListener responseListener, PartnerProfileListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        // Read when Volley builds the body, so idMerchant must already be set when the request is
        // sent.
        p.put("id_merchant", activity.idMerchant);
        String params = p.toString();

        return p;
    }
}
