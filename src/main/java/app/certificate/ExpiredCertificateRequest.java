/*
 * A Volley string request for one page of expired certificates. Method 0 is Volley's GET, and the
 * reply and any error go to the two ExpiredCertificateCallbacks given to it.
 */
package app.certificate;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ExpiredCertificateRequest extends StringRequest {
    public final ExpiredCertificateFragment fragment;

    @Override
    public final Map getParams() {
        // A new map on each call, holding the fragment's current userId under id_user.
        Map params = new HashMap();
        params.put("id_user", fragment.userId);
        params.toString();
        return params;
    }

    public ExpiredCertificateRequest(ExpiredCertificateFragment f, String url,
                                    ExpiredCertificateCallbacks listener,
                                    ExpiredCertificateCallbacks errorListener) {
        super(0, url, listener, errorListener);
        this.fragment = f;
    }
}
