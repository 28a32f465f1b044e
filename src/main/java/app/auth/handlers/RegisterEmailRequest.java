/*
 * Builds the POST that registers an account from VerifRegisterEmail. It copies the profile, token
 * and device fields the activity holds and adds identifiers gathered through Utils and
 * DataDeviceInformation. Responses go to VerifyEmailResponseListener. The body is assembled in
 * getParams, which Volley calls when it encodes the request, so network addresses and device info
 * reflect the moment of sending rather than construction.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;
import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class RegisterEmailRequest extends StringRequest {
    public final VerifRegisterEmail activity;

    @Override
    public final Map getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        final VerifRegisterEmail verifRegisterEmail = this.activity;
        // Account fields come straight from the activity and are not checked here, so they must be
        // set before the request is queued.
        hashMap.put("id_user", verifRegisterEmail.idUser);
        hashMap.put("email", verifRegisterEmail.email);
        hashMap.put("password", verifRegisterEmail.password);
        hashMap.put("first_name", verifRegisterEmail.firstName);
        hashMap.put("last_name", verifRegisterEmail.lastName);
        hashMap.put("phone", verifRegisterEmail.phone);
        hashMap.put("id_tokenfire_user", verifRegisterEmail.idTokenFireUser);
        hashMap.put("tokenfire_user", verifRegisterEmail.tokenFireUser);
        hashMap.put("api_key_user", verifRegisterEmail.apiKeyUser);
        hashMap.put("android_id", Utils.androidId(verifRegisterEmail.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(verifRegisterEmail.getApplicationContext()));
        // The iOS keys are sent as empty strings so that they are present in the body even from
        // Android.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", verifRegisterEmail.idDeviceLog);
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(verifRegisterEmail.getApplicationContext()).toString());
        // MAC addresses are looked up by interface name. ipv4 and ipv6 come from the same helper,
        // switched by its boolean argument.
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(verifRegisterEmail.getApplicationContext()));
        hashMap.put("uuid", verifRegisterEmail.uuid);
        hashMap.put("imei", verifRegisterEmail.imei);
        CommonUtils.putTwoEntries(hashMap, "imsi", verifRegisterEmail.imsi, "platform", "android");
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Unlike the OTP and password requests, this one takes the header name from
        // Config.Authorization() rather than a literal.
        hashMap.put(Config.Authorization(), Config.authToken);
        return hashMap;
    }

    public RegisterEmailRequest(final VerifRegisterEmail activity, final String s, final VerifyEmailResponseListener verifyEmailResponseListener, final VerifyEmailResponseListener errorListener) {
        // Method 1 is Volley's POST, which makes Volley send the getParams map as a form-encoded
        // body.
        super(1, s, verifyEmailResponseListener, errorListener);
        this.activity = activity;
    }
}
