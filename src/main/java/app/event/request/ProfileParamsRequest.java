/*
 * Volley POST request that sends a ProfileEo's merchant id and user id as form parameters, passing
 * responses and errors to the two ProfileResponseListener instances given at construction.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.HashMap;
import java.util.Map;

public final class ProfileParamsRequest extends StringRequest {

	public final ProfileEo profile;

	@Override
	public final Map getParams() {
		HashMap map = new HashMap();

		map.put("id_merchant", this.profile.merchantId);
		map.put("id_user", this.profile.userId);

		map.toString();

		return map;
	}

	public ProfileParamsRequest(ProfileEo eo,
								String url,
								ProfileResponseListener listener,
								ProfileResponseListener errorListener) {

		// Method code 1 is Volley's POST.
		super(1, url, listener, errorListener);

		this.profile = eo;

	}
}
