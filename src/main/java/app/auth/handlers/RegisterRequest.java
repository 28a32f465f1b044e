package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

/**
 * POST request (Volley method 1) that carries registration details read from the Register screen.
 */
public final class RegisterRequest extends StringRequest {
    public final Register registerActivity;
    public final String registerType;

    /**
     * Every request sends the same Authorization value, read from Config when the headers are
     * requested.
     */
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", Config.authorization);
        return headers;
    }

    /**
     * Volley reads these when it builds the body, so the activity fields are read at send time,
     * not when the request is created.
     */
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_auth", this.registerActivity.idAuth);
        params.put("type_regis", this.registerType);
        params.put("id_user", this.registerActivity.idUser);
        params.put("email", this.registerActivity.email);
        // password, last_name and the iOS fields are always sent as empty strings, so those keys
        // are present even without values.
        params.put("password", "");
        params.put("first_name", this.registerActivity.firstName);
        params.put("last_name", "");
        params.put("phone", this.registerActivity.phone);
        params.put("id_tokenfire_user", this.registerActivity.idTokenfireUser);
        params.put("tokenfire_user", this.registerActivity.tokenfireUser);
        params.put("api_key_user", this.registerActivity.apiKeyUser);
        // Device and network identifiers are collected fresh on each call to this method.
        params.put("android_id", Utils.androidId(this.registerActivity.getApplicationContext()));
        params.put("serial_device", Utils.serial(this.registerActivity.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("id_device_log", this.registerActivity.idDeviceLog);
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(this.registerActivity.getApplicationContext()).toString());
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        params.put("wifi", Utils.getWifiIp(this.registerActivity.getApplicationContext()));
        params.put("uuid", this.registerActivity.uuid);
        params.put("imei", this.registerActivity.imei);
        // Adds imsi and a fixed platform value of "android".
        CommonUtils.putPairs(params, "imsi", this.registerActivity.imsi, "platform", "android");
        return params;
    }

    public RegisterRequest(Register registerActivity, String url, LoginRequest2 listener, LoginRequest2 errorListener, String registerType) {
        super(1, url, listener, errorListener);
        this.registerActivity = registerActivity;
        this.registerType = registerType;
    }
}
