/*
 * Carries one GET for a page of certificates, built from the URL that CertificateListFragment
 * prepares, and reports the string reply or the failure to the given CertificateListCallbacks.
 * getParams maps id_user to the fragment's userId.
 */
package app.certificate;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CertificateListRequest extends StringRequest {
    public final CertificateListFragment fragment;

    public CertificateListRequest(CertificateListFragment fragment, String url, CertificateListCallbacks responseListener, CertificateListCallbacks errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_user", fragment.userId);
        params.toString();
        return params;
    }
}
