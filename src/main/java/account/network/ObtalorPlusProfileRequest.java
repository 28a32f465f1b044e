/*
 * Builds a Volley POST request (method code 1) to the given URL whose form parameters carry the
 * profile's userId under both id_user_performer and id_user. The listener and error listener go
 * straight to StringRequest.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.account.ObtalorPlusProfile;

import java.util.HashMap;
import java.util.Map;

public final class ObtalorPlusProfileRequest extends StringRequest {
    public final ObtalorPlusProfile profile;

    public ObtalorPlusProfileRequest(ObtalorPlusProfile activity, String url,
                            ProfileResponseListener listener, ProfileResponseListener errorListener) {
        super(1, url, listener, errorListener);
        this.profile = activity;
    }

    @Override
    public final Map getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("id_user_performer", this.profile.userId);
        params.put("id_user", this.profile.userId);

        params.toString();
        return params;
    }
}
