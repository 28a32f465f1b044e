/*
 * Posts a follow action for a merchant, sending the user's auth token and ID as headers and the
 * user, merchant and follow IDs as form fields.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

import java.util.HashMap;
import java.util.Map;

public final class FollowRequest extends StringRequest {

    public final ProfileMerchantStreaming profile;

    public FollowRequest(ProfileMerchantStreaming profileMerchantStreaming,String r, ProfileResponseCallback resp, ProfileResponseCallback resp1){
        super(1, r, resp, resp1);

        profile = profileMerchantStreaming;

    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(Config.Authorization(), profile.authToken);
        headers.put(Config.IdAut(), profile.idUser);
        return headers;
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_user", profile.idUser);
        params.put("id_lookup", profile.idMerchant);
        params.put("id_follow", profile.idFollow);
        return params;

    }

}
