/*
 * Builds a Volley POST request for one entry's detail that sends the entry's id as a form field.
 * The string reply and any error both go to a CynovoDetailResponseListener.
 */
package app.cynovo.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.cynovo.CynovoDetail;

import java.util.HashMap;
import java.util.Map;

public final class CynovoDetailRequest extends StringRequest {

    public final CynovoDetail cynovoDetail;

    public CynovoDetailRequest(CynovoDetail cynovoDetail, String url, CynovoDetailResponseListener listener, CynovoDetailResponseListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.cynovoDetail = cynovoDetail;
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // idCynovo is read when the body is built, not when the request is created.
        params.put("id_cynovo", this.cynovoDetail.idCynovo);

        params.toString();

        return params;
    }
}
