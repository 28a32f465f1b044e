/*
 * Builds the authenticated POST for an expen like action. The headers carry the user's token and
 * id under the key names returned by Config. The form body sends the expen id, the user id and the
 * activity's current idLike. Results go to ExpenLinkCallback.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpenLink;

import java.util.HashMap;
import java.util.Map;

public final class ExpenLikeRequest extends StringRequest {
    public final DetailExpenLink activity;

    public ExpenLikeRequest(DetailExpenLink activity, String url, ExpenLinkCallback responseListener, ExpenLinkCallback errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // Header names come from Config, not literals; the values are the activity's userToken and
        // userId at send time.
        map.put(Config.Authorization(), activity.userToken);
        map.put(Config.IdAut(), activity.userId);

        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id_expen", activity.expenId);
        map.put("id_user", activity.userId);
        // idLike is sent as held on the activity when the body is built, so the activity must
        // update it before each new request.
        map.put("id_like", activity.idLike);

        return map;
    }
}
