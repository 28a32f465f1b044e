/*
 * Requests one organizer profile by merchant id as a form POST (Volley method 1), sending the
 * fragment's token and user id as headers. Header and body values are read from the fragment and
 * this object when Volley builds the request.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class ProfileRequest extends StringRequest {
    public final ProfileFragment fragment;
    public final String merchantId;

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // An empty token or user id from the preference defaults is sent as an empty header value.
        hashMap.put(Config.Authorization(), this.fragment.authToken);
        hashMap.put(Config.IdAut(), this.fragment.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // merchantId is fixed at construction, taken from the host activity when the fragment
        // builds this request.
        hashMap.put("id_merchant", this.merchantId);
        hashMap.toString();
        return hashMap;
    }

    public ProfileRequest(ProfileFragment profileFragment, String str, ProfileFragmentResponseListener profileResponseListener2, ProfileFragmentResponseListener profileResponseListener22, String str2) {
        super(1, str, profileResponseListener2, profileResponseListener22);
        this.fragment = profileFragment;
        this.merchantId = str2;
    }
}
