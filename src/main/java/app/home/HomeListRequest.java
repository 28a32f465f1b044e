/*
 * Volley GET request (method 0) built from HomeFragment with a single id_user parameter. The reply
 * and the error go to two HomeResponseHandler instances.
 */
package app.home;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HomeListRequest extends StringRequest {
    public final HomeFragment fragment;

    public HomeListRequest(HomeFragment homeFragment, String str, HomeResponseHandler homeResponseHandler, HomeResponseHandler homeResponseHandler2) {
        super(0, str, homeResponseHandler, homeResponseHandler2);
        this.fragment = homeFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // As in BlogRequest, the fragment's userToken, not a user id field, is sent as id_user.
        hashMap.put("id_user", this.fragment.userToken);
        hashMap.toString();
        return hashMap;
    }
}
