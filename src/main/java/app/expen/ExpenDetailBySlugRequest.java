/*
 * Builds the POST that looks up an expen detail by its slug. The form body carries the activity's
 * pathSegment as "slug" and its userId as "id_user". The reply and any error go to
 * ExpenLinkCallback instances.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.DetailExpenLink;

import java.util.HashMap;
import java.util.Map;

public final class ExpenDetailBySlugRequest extends StringRequest {
    public final DetailExpenLink activity;

    public ExpenDetailBySlugRequest(DetailExpenLink activity, String url, ExpenLinkCallback responseListener, ExpenLinkCallback errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        // Both values are read when Volley builds the body, so the activity must have set them
        // before the request is sent.
        p.put("slug", activity.pathSegment);
        p.put("id_user", activity.userId);
        String params = p.toString();

        return p;
    }
}
