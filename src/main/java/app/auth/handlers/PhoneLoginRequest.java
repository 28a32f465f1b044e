/*
 * Builds the POST body for a phone-number sign-in, sending the username input under no_hp together
 * with the password, Firebase token fields and fewer device identifiers than PasswordLoginRequest,
 * plus an Authorization header from Config.
 */
package app.auth.handlers;

import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.utils.Utils;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login request with phone number and password
 */
public final class PhoneLoginRequest extends StringRequest {
    public final Login login;

    @Override
    public Map getParams() {
        final Map map = new HashMap();
        CommonUtils.putEditText((EditText) login.binding.usernameInput, map, "no_hp");
        map.put("password", login.binding.passwordInput.getText().toString());
        map.put("id_tokenfire_user", login.idTokenFireUser);
        map.put("tokenfire_user", login.tokenFireUser);
        map.put("android_id",
            Utils.androidId(login.getApplicationContext()));
        map.put("serial_device",
            Utils.serial(login.getApplicationContext()));
        // The iOS fields, imei and imsi are empty strings, so those keys are always sent.
        map.put("ios_version", "");
        map.put("ios_serial_device",
            "");
        // platform is sent capitalized here, while the other requests send android in lower case.
        map.put("platform", "Android");
        map.put("imei", "");
        map.put("imsi", "");
        // Only the digits of the unique ID are kept, since [\D] matches any non-digit.
        map.put("uuid",
            Utils.getUniqueID().replaceAll("[\\D]", ""));
        return map;
    }

    @Override
    public Map getHeaders() {
        final Map map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }

    public PhoneLoginRequest(final Login login, final String url,
                             final LoginCallback listener,
                             final LoginCallback errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.login = login;
    }
}
