/*
 * Posts a login for the DetailExpen screen. It sends the phone number and password typed into its
 * fields, the activity's sessionKey and userId, and identifiers of the device. The fixed
 * Authorization header comes from Config. The iOS fields, imei and imsi are sent as empty strings.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenAuthRequest extends StringRequest {
    public final DetailExpen activity;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        CommonUtils.putEditText(activity.emailLoginField, params, "no_hp");
        CommonUtils.putEditText(activity.passwordField, params, "password");
        params.put("id_tokenfire_user", activity.sessionKey);
        params.put("tokenfire_user", activity.userId);
        // The Android id and serial are read through the application context when Volley builds
        // the body.
        params.put("android_id", Utils.androidId(activity.getApplicationContext()));
        params.put("serial_device", Utils.serial(activity.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        // This request spells the platform value "Android", while CardOrderRequest and the social
        // register request pass "android".
        params.put("platform", "Android");
        params.put("imei", "");
        params.put("imsi", "");
        // Only the digits of Utils.getUniqueID() are kept, so a value such as "a1b-2c3" is sent as
        // "123".
        params.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", Config.AUTHORIZATION);
        return params;
    }

    public DetailExpenAuthRequest(DetailExpen detailExpen, String url, DetailExpenListener listener, DetailExpenListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = detailExpen;
    }
}
