/*
 * Builds a Volley POST whose only form field is the merchant id of the ProfileEo activity hosting
 * the given fragment. getParams reads it through requireActivity() when Volley sends the request,
 * which throws if the fragment is detached by then; ProfileEoResponseListener handles both
 * outcomes.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending the merchant id of the shown profile.
 */
public final class ProfileMerchantRequest extends StringRequest {

    public final ProfileEoFragment fragment;

    public ProfileMerchantRequest(ProfileEoFragment fragment, String url, ProfileEoResponseListener listener, ProfileEoResponseListener error) {
        super(Method.POST, url, listener, error);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_merchant", ((ProfileEo) this.fragment.requireActivity()).merchantId);
        params.toString();
        return params;
    }
}
