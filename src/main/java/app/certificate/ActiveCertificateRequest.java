/*
 * A Volley string request with method 0, Volley's GET, built by loadCertificates with
 * ActiveCertificateListener as both callbacks; getParams returns a one-entry map holding the
 * fragment's userId at call time.
 */
package app.certificate;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ActiveCertificateRequest extends StringRequest {
    public final ActiveCertificateFragment fragment;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_user", this.fragment.userId);
        params.toString();
        return params;
    }

    public ActiveCertificateRequest(ActiveCertificateFragment fragment, String url, ActiveCertificateListener listener, ActiveCertificateListener errorListener) {
        super(0, url, listener, errorListener);
        this.fragment = fragment;
    }
}
