/*
 * Sends a POST for the waiting-review list, with the fragment's credentials as headers and its
 * user id as the only body field.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class WaitingReviewRequest extends StringRequest {
    public final WaitingReviewFragment fragment;

    public WaitingReviewRequest(WaitingReviewFragment reviewWaitingFragment, String str, WaitingReviewListener apiCallback, WaitingReviewListener apiCallback2) {
        // 1 is Volley's Request.Method.POST; both listeners are WaitingReviewListener instances.
        super(1, str, apiCallback, apiCallback2);
        this.fragment = reviewWaitingFragment;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Keyuser(), this.fragment.userToken);
        hashMap.put(Config.IdAut(), this.fragment.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // Sent as id_user; an empty string when the fragment found no stored id.
        hashMap.put("id_user", this.fragment.userId);
        hashMap.toString();
        return hashMap;
    }
}
