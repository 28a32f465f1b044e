/*
 * Builds the POST request for one certificate, taking a CertificatEventsListener for both the
 * success and the error callbacks. The header values and form parameters are read from the screen
 * when Volley asks for them, not when the request is built.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.ObtalorPlusCertificat;

import java.util.HashMap;
import java.util.Map;

// Class to handle request to server
public final class CertificatRequest extends StringRequest {
    public final ObtalorPlusCertificat certificate;

    public CertificatRequest(ObtalorPlusCertificat certificate, String url, CertificatEventsListener successResp, CertificatEventsListener errorResp) {
        super(Method.POST, url, successResp, errorResp);
        this.certificate = certificate;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Header names come from Config; the values are the screen's key and idau fields at the
        // time the request is sent.
        headers.put(Config.Keyuser(), certificate.key);
        headers.put(Config.IdAut(), certificate.idau);
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley calls this to build the form-encoded POST body from the certificate id and type
        // fields of the screen.
        params.put("id_certificat", certificate.id_certificat);
        params.put("type", certificate.type);
        params.toString();
        return params;
    }
}
