/*
 * Sends a Volley POST whose form body holds a single field, id_product, taken from the productId
 * of the activity passed in.
 */
package app.merchant.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.BuyVoucherStreaming;

import java.util.HashMap;
import java.util.Map;

public final class BuyVoucherRequest extends StringRequest {

    public final BuyVoucherStreaming activity;

    public BuyVoucherRequest(BuyVoucherStreaming activity, String url, VoucherListResponseListener listener, VoucherListResponseListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this while building the request body, so it uses the productId in force when
     * the request is sent, not the one at construction.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_product", activity.productId);
        return params;
    }
}
