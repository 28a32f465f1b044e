/*
 * Posts a request for a merchant's details, sending the merchant and user IDs from the profile
 * screen as form fields.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

import java.util.HashMap;
import java.util.Map;

public final class MerchantDetailRequest extends StringRequest {

    public final ProfileMerchantStreaming profile;

    public MerchantDetailRequest(ProfileMerchantStreaming profileMerchantStreaming, String r, ProfileResponseCallback resp, ProfileResponseCallback resp1){
        super(1, r, resp, resp1);

        profile = profileMerchantStreaming;

    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_merchant", profile.idMerchant);
        params.put("id_user", profile.idUser);
        return params;
    }
}
