/*
 * Sends a login POST from the DetailExpenLink screen with the Authorization header from Config.
 * The body holds the two input fields plus push-token and device identifiers, and both the reply
 * and any failure go to ExpenLinkCallback instances.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends StringRequest {
    public final DetailExpenLink activity;

    public LoginRequest(
        DetailExpenLink activity, String url,
        ExpenLinkCallback listener, ExpenLinkCallback errorListener
    ) {
        // Method 1 is POST, which makes Volley encode getParams as the form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", Config.authorization);
        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this while building the body, so the inputs and the activity fields are
        // read at send time, not when the request is constructed.
        HashMap<String, String> params = new HashMap<>();
        DetailExpenLink activity = this.activity;
        // The emailInput field goes out under the key no_hp.
        CommonUtils.putEditText(activity.emailInput, params, "no_hp");
        CommonUtils.putEditText(activity.passwordInput, params, "password");
        params.put("id_tokenfire_user", activity.slug);
        params.put("tokenfire_user", activity.authToken);
        params.put("android_id", Utils.androidId(activity.getApplicationContext()));
        params.put("serial_device", Utils.serial(activity.getApplicationContext()));
        // The iOS fields, imei and imsi are always sent as empty strings on this path.
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("platform", "Android");
        params.put("imei", "");
        params.put("imsi", "");
        // Strips every non-digit from getUniqueID, so "a1-b2" is sent as "12".
        params.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        return params;
    }
}
