/*
 * Volley POST that submits a verification step for the PhoneEmail screen. It sends id_verif and
 * id_user, and hands the phone value and a fixed platform value of "android" to
 * CommonUtils.putTwoEntries with the same map. Unlike the update requests, both success and error
 * go to PhoneEmailResponseListener instances.
 */
package account.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.PhoneEmail;

import java.util.HashMap;
import java.util.Map;

public final class VerifyRequest extends StringRequest {
    public final PhoneEmail activity;
    public final String idVerif;
    public final String phone;

    /**
     * str is the URL, str2 the verification id and str3 the phone number.
     */
    public VerifyRequest(PhoneEmail phoneEmail, String str, PhoneEmailResponseListener phoneEmailResponseListener, PhoneEmailResponseListener phoneEmailResponseListener2, String str2, String str3) {
        super(Request.Method.POST, str, phoneEmailResponseListener, phoneEmailResponseListener2);
        this.activity = phoneEmail;
        this.idVerif = str2;
        this.phone = str3;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        String str = Config.Keyuser();
        PhoneEmail phoneEmail = this.activity;
        hashMap.put(str, phoneEmail.keyUser);
        // The same auth header pair as the update requests, read from the activity when Volley
        // asks for headers.
        hashMap.put(Config.IdAut(), phoneEmail.idUser);
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_verif", this.idVerif);
        hashMap.put("id_user", this.activity.idUser);
        // The map passed here is the one returned, together with the id_verif and id_user entries
        // set above.
        CommonUtils.putTwoEntries(hashMap, "phone", this.phone, "platform", "android");
        return hashMap;
    }
}
