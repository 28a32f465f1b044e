/*
 * Volley string request issued with method code 0, GET, whose parameter map carries the fragment's
 * userToken under id_user. The fragment reference is kept so getParams can read that token each
 * time it is called.
 */
package app.home;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class UserProfileRequest extends StringRequest {
    public final HomeFragment fragment;

    public UserProfileRequest(HomeFragment homeFragment, String str, HomeResponseHandler homeResponseHandler, Response.ErrorListener homeResponseHandler2) {
        super(0, str, homeResponseHandler, homeResponseHandler2);
        this.fragment = homeFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.fragment.userToken);
        hashMap.toString();
        return hashMap;
    }
}
