/*
 * POSTs the detail screen's productId and userId as form fields. Volley routes both the reply and
 * any error to the same DetailResponseHandler.
 */
package app.merchant.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.DetailStreaming;

import java.util.HashMap;
import java.util.Map;

public final class DetailRequest extends StringRequest {
    public final DetailStreaming detailScreen;

    public DetailRequest(DetailStreaming detailScreen, String url, DetailResponseHandler listener, DetailResponseHandler errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.detailScreen = detailScreen;
    }

    @Override
    public Map<String, String> getParams() {
        // The fields are read when Volley builds the body, so the screen must set productId and
        // userId before the request is queued.
        Map<String, String> params = new HashMap<>();
        DetailStreaming detailScreen = this.detailScreen;
        params.put("id_product", detailScreen.productId);
        params.put("id_user", detailScreen.userId);
        params.toString();
        return params;
    }
}
