/*
 * Builds a Volley GET (method 0) for the explore list and sends the outcome to the two
 * ExploreResponseListener arguments. getParams supplies the ExploreExpen screen's userId as
 * id_user, read when Volley calls it rather than when the request is built.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.ExploreExpen;

import java.util.HashMap;
import java.util.Map;

public final class ExploreListRequest extends StringRequest {
    public final ExploreExpen expen;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.expen.userId);
        hashMap.toString();
        return hashMap;
    }

    public ExploreListRequest(ExploreExpen exploreExpen, String url, ExploreResponseListener exploreResponseListener, ExploreResponseListener exploreResponseListener2) {
        super(0, url, exploreResponseListener, exploreResponseListener2);
        this.expen = exploreExpen;
    }
}
