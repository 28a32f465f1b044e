/*
 * Volley POST that sends a new phone number for the PhoneEmail screen's user as the form fields
 * id_user and phone. Headers and fields are built from the activity's keyUser and idUser when
 * Volley asks for them. The response goes to PhoneEmailResponseHandler and errors to
 * PhoneEmailResponseListener.
 */
package account.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.PhoneEmail;

import java.util.HashMap;
import java.util.Map;

public final class PhoneUpdateRequest extends StringRequest {
    public final PhoneEmail activity;
    public final String phone;

    /**
     * str is the endpoint URL, and str2 is the phone number, sent exactly as given.
     */
    public PhoneUpdateRequest(PhoneEmail phoneEmail, String str, PhoneEmailResponseHandler phoneEmailResponseHandler, PhoneEmailResponseListener phoneEmailResponseListener, String str2) {
        super(Request.Method.POST, str, phoneEmailResponseHandler, phoneEmailResponseListener);
        this.activity = phoneEmail;
        this.phone = str2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        String str = Config.Keyuser();
        PhoneEmail phoneEmail = this.activity;
        // Header names come from Config; the e-mail update and verify requests send the same pair.
        hashMap.put(str, phoneEmail.keyUser);
        hashMap.put(Config.IdAut(), phoneEmail.idUser);
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.activity.idUser);
        hashMap.put("phone", this.phone);
        hashMap.toString();
        return hashMap;
    }
}
