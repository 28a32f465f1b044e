/*
 * Builds a Volley POST (method 1) that asks for an expen's details. It sends the expen id and the
 * user's email as id_user, both read from the DetailExpen screen when Volley builds the body.
 * Unlike the like request, it adds no headers of its own and no id_like.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.DetailExpen;

import java.util.HashMap;
import java.util.Map;

// ExpenDetailRequest - extends StringRequest
public final class ExpenDetailRequest extends StringRequest {
    public final DetailExpen expen;

    public ExpenDetailRequest(DetailExpen expen, String url,
            DetailExpenListener listener, DetailExpenListener errorListener) {
        super(1, url, listener, errorListener);
        this.expen = expen;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        DetailExpen expen = this.expen;
        params.put("id_expen", expen.expenId);
        params.put("id_user", expen.email);
        params.toString();
        return params;
    }
}
