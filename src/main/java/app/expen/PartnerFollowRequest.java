/*
 * Volley POST request (method 1) that sends follow data for a partner profile. It builds the form
 * body and auth headers from fields on the profile screen. Volley calls these methods when it
 * prepares the request, so the values sent are the profile's fields at that moment. The first
 * PartnerFollowListener gets the response and the second gets the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

import java.util.HashMap;
import java.util.Map;

public final class PartnerFollowRequest extends StringRequest {
    public final PartnerProfileExpenNew profile;

    public PartnerFollowRequest(final PartnerProfileExpenNew profile, final String s, final PartnerFollowListener partnerFollowListener, final PartnerFollowListener partnerFollowListener2) {
        super(1, s, partnerFollowListener, partnerFollowListener2);
        this.profile = profile;
    }

    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The current user's id is sent both as id_user here and as the IdAut header below.
        hashMap.put("id_user", this.profile.id);
        hashMap.put("id_lookup", this.profile.idislookvalue);
        hashMap.put("id_follow", this.profile.sharedIdfollow);
        return hashMap;
    }

    @Override
    public Map<String, String> getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Header names come from Config. The profile's token and user id are their values.
        hashMap.put(Config.Authorization(), this.profile.token);
        hashMap.put(Config.IdAut(), this.profile.id);
        return hashMap;
    }
}
