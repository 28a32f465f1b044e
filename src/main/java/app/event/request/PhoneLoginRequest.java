/*
 * POSTs a phone-number login for the DetailEvent screen. Volley method 1 is POST, and the
 * Authorization header comes from Config.authToken. The form body is read from the screen at the
 * moment Volley asks for it.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class PhoneLoginRequest extends StringRequest {
    public final DetailEvent event;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", Config.authToken);
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        DetailEvent context = this.event;
        // The text of emailInput is sent under no_hp; because getParams runs at send time, the
        // inputs' current contents are used, not their contents at construction.
        CommonUtils.putEditText(context.emailInput, params, "no_hp");
        CommonUtils.putEditText(context.passwordInput, params, "password");
        params.put("id_tokenfire_user", context.randomToken);
        params.put("tokenfire_user", context.savedPhone);
        params.put("android_id", Utils.androidId(context.getApplicationContext()));
        params.put("serial_device", Utils.serial(context.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("platform", "Android");
        params.put("imei", "");
        params.put("imsi", "");
        // Every non-digit is removed from the unique ID, so "a1-b2" becomes "12".
        params.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        return params;
    }

    public PhoneLoginRequest(DetailEvent event, String url, EventCallback eventCallback, EventCallback eventCallback2) {
        super(1, url, eventCallback, eventCallback2);
        this.event = event;
    }
}
