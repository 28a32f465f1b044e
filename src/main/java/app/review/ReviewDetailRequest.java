/*
 * POSTs the review-detail query to the URL given as the method argument, with the activity's token
 * and user id as headers. The body is built by CommonUtils.putTwoEntries from id_ref, taken from
 * detail.idRef, and type with the fixed value expen; ReviewEventRequest differs only by sending
 * event as the type.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.ReviewDetail;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailRequest extends StringRequest {
    public final ReviewDetail detail;

    public ReviewDetailRequest(ReviewDetail detail, String method,
                               ReviewDetailListener responseListener, ReviewDetailListener errorListener) {
        super(Method.POST, method, responseListener, errorListener);
        this.detail = detail;
    }

    /**
     * Read from the activity each time Volley asks for headers, so later changes to its fields are
     * picked up.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), detail.userToken);
        headers.put(Config.IdAut(), detail.userId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        CommonUtils.putTwoEntries(params, "id_ref", detail.idRef,
                "type", "expen");
        return params;
    }
}
