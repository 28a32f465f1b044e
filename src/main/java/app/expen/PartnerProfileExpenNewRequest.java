/*
 * Builds a form POST for the partner profile screen. The constructor keeps the activity and hands
 * the URL and both PartnerFollowListener callbacks to StringRequest, and getParams copies
 * merchantId and userId into id_merchant and id_user. Unlike PartnerFollowRequest, it adds no
 * Authorization header.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

import java.util.HashMap;
import java.util.Map;

/**
 * POST (method 1) with the merchant and user ids. Both are read from the activity when Volley
 * calls getParams.
 */
public final class PartnerProfileExpenNewRequest extends StringRequest {
    public final PartnerProfileExpenNew activity;

    public PartnerProfileExpenNewRequest(
        PartnerProfileExpenNew activity, String url,
        PartnerFollowListener listener, PartnerFollowListener errorListener
    ) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        PartnerProfileExpenNew activity = this.activity;
        params.put("id_merchant", activity.merchantId);
        params.put("id_user", activity.userId);
        params.toString();
        return params;
    }
}
