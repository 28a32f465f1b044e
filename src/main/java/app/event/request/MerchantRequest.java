/*
 * Posts a single id_merchant field to the given URL, with one EoEventResponseListener class taking
 * both the reply and the error; the merchant id is the last constructor argument, after the two
 * listeners.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class MerchantRequest extends StringRequest {
    public final String merchantId;

    public MerchantRequest(String str, EoEventResponseListener eoEventResponseListener, EoEventResponseListener eoEventResponseListener2, String str2) {
        super(1, str, eoEventResponseListener, eoEventResponseListener2);
        this.merchantId = str2;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        map.put("id_merchant", this.merchantId);
        map.toString();
        return map;
    }
}
