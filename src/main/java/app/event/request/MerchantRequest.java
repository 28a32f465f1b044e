package app.event.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class MerchantRequest extends StringRequest {
    public final String merchantId;

    public MerchantRequest(String str, PopularEventsListener popularEventsListener, PopularEventsListener popularEventsListener2, String str2) {
        // A POST whose body holds only id_merchant, with the merchant id fixed when the request is
        // constructed.
        super(1, str, popularEventsListener, popularEventsListener2);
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
