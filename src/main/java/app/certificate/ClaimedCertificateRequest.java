/*
 * A Volley GET (method 0) string request for ClaimedCertificateFragment, with
 * ClaimedCertificateListener as both reply and error callback; getParams returns a one-entry map
 * with the fragment's userId read at call time.
 */
package app.certificate;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ClaimedCertificateRequest extends StringRequest {
    public final ClaimedCertificateFragment fragment;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_user", this.fragment.userId);
        params.toString();
        return params;
    }

    public ClaimedCertificateRequest(ClaimedCertificateFragment fragment, String url, ClaimedCertificateListener listener, ClaimedCertificateListener errorListener) {
        super(0, url, listener, errorListener);
        this.fragment = fragment;
    }
}
