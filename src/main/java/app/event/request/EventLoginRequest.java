/*
 * Builds the Volley POST that logs in from the event link screen, reading credentials from the
 * activity's fields and adding device identifiers as form parameters.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class EventLoginRequest extends StringRequest {

    public final DetailEventLink detailEventLink;

    public EventLoginRequest(DetailEventLink detailEventLink, String url, EventLinkResponseHandler listener, EventLinkResponseHandler errorListener) {
        // Volley's method code 1 is POST, so the map from getParams below is sent as the
        // form-encoded body.
        super(1, url, listener, errorListener);
        this.detailEventLink = detailEventLink;
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The returned map holds only the Authorization entry, taken from Config.
        hashMap.put("Authorization", Config.AUTH_TOKEN);
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailEventLink detailEventLink = this.detailEventLink;
        // The email field's text is sent under no_hp and the password field's text under password;
        // putEditText takes the field, the map and the key.
        CommonUtils.putEditText(detailEventLink.emailField, hashMap, "no_hp");
        CommonUtils.putEditText(detailEventLink.passwordField, hashMap, "password");
        hashMap.put("id_tokenfire_user", detailEventLink.randomToken);
        hashMap.put("tokenfire_user", detailEventLink.phoneNumber);
        hashMap.put("android_id", Utils.androidId(detailEventLink.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(detailEventLink.getApplicationContext()));
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("platform", "Android");
        hashMap.put("imei", "");
        hashMap.put("imsi", "");
        // Every non-digit character is stripped from the unique ID, so a value like a1-b2 is sent
        // as 12.
        hashMap.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        return hashMap;
    }
}
