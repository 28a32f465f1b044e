/*
 * Builds a Volley POST (method 1) that records a like on the expen shown by a DetailExpen screen.
 * Volley calls getParams and getHeaders when it sends the request, so both read the screen's
 * fields at that moment rather than when the request is built.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpen;

import java.util.HashMap;
import java.util.Map;

// DetailExpenLikeRequest - extends StringRequest
public final class DetailExpenLikeRequest extends StringRequest {
    public final DetailExpen expen;

    public DetailExpenLikeRequest(DetailExpen expen, String url,
            DetailExpenListener listener, DetailExpenListener errorListener) {
        super(1, url, listener, errorListener);
        this.expen = expen;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        DetailExpen expen = this.expen;
        // The email is sent twice: once as id_user here, and once in the Config.IdAut() header
        // below. The saved token goes in the Config.Authorization() header.
        params.put("id_expen", expen.expenId);
        params.put("id_user", expen.email);
        // id_like carries the screen's sessionId. Only this request sends it; ExpenDetailRequest
        // posts the same two ids without it.
        params.put("id_like", expen.sessionId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Config.Authorization(), this.expen.savedToken);
        headers.put(Config.IdAut(), this.expen.email);
        return headers;
    }
}
