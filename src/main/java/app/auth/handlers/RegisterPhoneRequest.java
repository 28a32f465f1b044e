/*
 * Builds the POST that registers an account from the VerifRegisterAuth screen. The body carries
 * the same field set as the email registration: profile and token values held by the activity,
 * plus device and network identifiers read through Utils and DataDeviceInformation. Replies and
 * failures go to RegisterResponseListener. Because Volley calls getParams while encoding, every
 * value is read when the request is sent.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;
import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class RegisterPhoneRequest extends StringRequest {
    public final VerifRegisterAuth activity;

    @Override
    public final Map getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        final VerifRegisterAuth verifRegisterAuth = this.activity;
        // Activity fields are copied without checks, so the screen must fill them before queuing
        // this request.
        hashMap.put("id_user", verifRegisterAuth.idUser);
        hashMap.put("email", verifRegisterAuth.email);
        hashMap.put("password", verifRegisterAuth.password);
        hashMap.put("first_name", verifRegisterAuth.firstName);
        hashMap.put("last_name", verifRegisterAuth.lastName);
        hashMap.put("phone", verifRegisterAuth.phone);
        hashMap.put("id_tokenfire_user", verifRegisterAuth.idTokenFireUser);
        hashMap.put("tokenfire_user", verifRegisterAuth.tokenFireUser);
        hashMap.put("api_key_user", verifRegisterAuth.apiKeyUser);
        // The device id, serial and device-info values are fetched through the application context
        // each time the body is built.
        hashMap.put("android_id", Utils.androidId(verifRegisterAuth.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(verifRegisterAuth.getApplicationContext()));
        // The iOS keys are kept with empty values so the body always includes them.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", verifRegisterAuth.idDeviceLog);
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(verifRegisterAuth.getApplicationContext()).toString());
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        // The same helper yields both address families: true asks for IPv4 and false for IPv6.
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(verifRegisterAuth.getApplicationContext()));
        hashMap.put("uuid", verifRegisterAuth.uuid);
        hashMap.put("imei", verifRegisterAuth.imei);
        CommonUtils.putTwoEntries(hashMap, "imsi", verifRegisterAuth.imsi, "platform", "android");
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The header name comes from Config.Authorization() and the value from Config.authToken,
        // both read at send time.
        hashMap.put(Config.Authorization(), Config.authToken);
        return hashMap;
    }

    public RegisterPhoneRequest(final VerifRegisterAuth activity, final String s, final RegisterResponseListener registerResponseListener, final RegisterResponseListener errorListener) {
        // Volley method 1 is POST, so the params map above becomes the request body.
        super(1, s, registerResponseListener, errorListener);
        this.activity = activity;
    }
}
