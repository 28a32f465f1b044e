/*
 * Volley calls getHeaders and getParams while it builds the request, so the phone and email are
 * read from the DetailExpen form at that moment, not when the object is made. The constructor only
 * stores the activity and passes method 1 (POST), the URL and the two listeners to StringRequest.
 */
package app.expen;

import app.callbacks.CommonUtils;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpen;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that sends phoneField as "phone" and addressField as "email", with the shared
 * authorization header.
 */
public final class DetailExpenPhoneEmailCheckRequest extends StringRequest
{
    public final DetailExpen detailActivity;
    @Override
    public final Map getHeaders()
    {
        HashMap<String, String> map = new HashMap<String, String>();

        // Config.authToken goes out as-is under the Authorization header.
        map.put("Authorization", Config.authToken);

        // The typed map goes out through a raw Map cast to fit the raw override signature.
        return (Map)map;
    }
    @Override
    public final Map getParams()
    {
        DetailExpen detailActivityW = this.detailActivity;
        HashMap hashMap = new HashMap();
        // Only the key reaches the server, so each field's meaning comes from the key it is paired
        // with.
        CommonUtils.putEditText(detailActivityW.registerPhoneField, hashMap, "phone");
        CommonUtils.putEditText(detailActivityW.registerEmailField, hashMap, "email");
        return hashMap;
    }
    /**
     * The first listener handles replies and the second handles errors, in StringRequest's order.
     */
    public DetailExpenPhoneEmailCheckRequest(DetailExpen detailExpen, String str, DetailExpenListener detailResponseListener, DetailExpenListener detailResponseListener2)
    {
        super(1, str, detailResponseListener, detailResponseListener2);
        this.detailActivity = detailExpen;
    }

}
