/*
 * POST request that sends two text fields from a DetailExpenLink screen with an Authorization
 * header taken from Config. ExpenLinkCallback handles both the response and the error.
 */
package app.expen;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpenLink;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenContactRequest extends StringRequest {

    public final DetailExpenLink activity;

    public DetailExpenContactRequest(DetailExpenLink activity, String url, ExpenLinkCallback responseListener, ExpenLinkCallback errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailExpenLink act = activity;
        // Each input is added through CommonUtils.putEditText under the key given: emailEdit goes
        // out under phone, and noteEdit goes out under email.
        CommonUtils.putEditText(act.emailEdit, hashMap, "phone");
        CommonUtils.putEditText(act.noteEdit, hashMap, "email");
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.AUTHORIZATION_KEY);
        return hashMap;
    }
}
