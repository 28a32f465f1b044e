/*
 * Posts a merchant-info request whose only form field is the merchant ID, taken from the
 * fragment's host activity.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

import java.util.HashMap;
import java.util.Map;

public final class MerchantInfoRequest extends StringRequest {
    public final InfoStreamingFragment fragment;
    public MerchantInfoRequest(InfoStreamingFragment s, String r, SellerProfileListener resp, SellerProfileListener resp1) {
        super(1, r, resp, resp1);

        fragment = s;

    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        // Runs when Volley builds the body; the fragment must still be attached and hosted by
        // ProfileMerchantStreaming, or requireActivity or the cast throws.
        params.put("id_merchant", ((ProfileMerchantStreaming) fragment.requireActivity()).idMerchant);
        return params;
    }
}
