/*
 * Volley POST request that sends an email verification for the PhoneEmail screen. Its headers
 * carry the user's key and id under names taken from Config, and its form body carries the
 * verification id, user id, email and platform; results go to the two PhoneEmailResponseListener
 * instances.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.PhoneEmail;

import java.util.HashMap;
import java.util.Map;

public final class EmailVerifyRequest extends StringRequest {
    public final PhoneEmail phoneEmail;
    public final String idVerif;
    public final String email;

    @Override
    public final Map getHeaders() {
        // Values are read from phoneEmail when Volley asks for the headers, so they reflect its
        // fields at send time, not at construction.
        Map headers = new HashMap();
        headers.put(Config.Keyuser(), phoneEmail.keyUser);
        headers.put(Config.IdAut(), phoneEmail.idUser);
        return headers;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<>();
        params.put("id_verif", idVerif);
        params.put("id_user", phoneEmail.idUser);
        CommonUtils.putTwoEntries(params, "email", email, "platform", "android");
        return params;
    }

    public EmailVerifyRequest(PhoneEmail phoneEmail, String url, PhoneEmailResponseListener responseListener, PhoneEmailResponseListener errorListener, String idVerif, String email) {
        // Method 1 is POST in Volley, so getParams supplies the form-encoded body.
        super(1, url, responseListener, errorListener);
        this.phoneEmail = phoneEmail;
        this.idVerif = idVerif;
        this.email = email;
    }
}
