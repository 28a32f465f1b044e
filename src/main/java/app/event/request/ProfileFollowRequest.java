/*
 * Sends a Volley POST whose headers and form fields are read from the given ProfileEo when Volley
 * asks for them, not at construction. Later changes to its authToken, userId, lookupId or followId
 * therefore still reach the request, and the body also carries the fixed type eo.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.HashMap;
import java.util.Map;

public final class ProfileFollowRequest extends StringRequest {
    public final ProfileEo profile;

    public ProfileFollowRequest(ProfileEo profileEo, String str, ProfileResponseListener profileResponseListener, ProfileResponseListener profileResponseListener2) {
        // Method 1 is Volley's POST, so getParams is sent as a form-encoded body.
        super(1, str, profileResponseListener, profileResponseListener2);
        this.profile = profileEo;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Authorization(), this.profile.authToken);
        hashMap.put(Config.IdAut(), this.profile.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.profile.userId);
        hashMap.put("id_lookup", this.profile.lookupId);
        hashMap.put("id_follow", this.profile.followId);
        hashMap.put("type", "eo");
        return hashMap;
    }
}
