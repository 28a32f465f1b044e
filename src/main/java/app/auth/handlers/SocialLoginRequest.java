package app.auth.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the account data of a social sign-in together with device information
 */
public final class SocialLoginRequest extends StringRequest {

    public final Login login;
    public final String registerType;

    /**
     * registerType is sent as type_regis. password and last_name are always empty. uuid, imei and
     * imsi come from the Login fields as they are, without the digit filtering done in
     * PasswordLoginRequest. imsi and platform are added through putTwoEntries. The wifi value uses the
     * application context.
     */
    @Override
    public Map getParams() {
        final Map map = new HashMap();
        map.put("id_auth", login.idAuth);
        map.put("type_regis", registerType);
        map.put("id_user", login.idUser);
        map.put("email", login.email);
        map.put("password", "");
        map.put("first_name", login.firstName);
        map.put("last_name", "");
        map.put("phone", login.phone);
        map.put("id_tokenfire_user", login.idTokenFireUser);
        map.put("tokenfire_user", login.tokenFireUser);
        map.put("api_key_user", login.apiKeyUser);
        map.put("android_id",
            Utils.androidId(login.getApplicationContext()));
        map.put("serial_device",
            Utils.serial(login.getApplicationContext()));
        map.put("ios_version", "");
        map.put("ios_serial_device", "");
        map.put("id_device_log", login.idDeviceLog);
        map.put("info_device", DataDeviceInformation
            .dataDeviceInfo2(login.getApplicationContext()).toString());
        map.put("wlan0", Utils.getMACAddress("wlan0"));
        map.put("eth0", Utils.getMACAddress("eth0"));
        map.put("ipv4", Utils.getIPAddress(true));
        map.put("ipv6", Utils.getIPAddress(false));
        map.put("wifi", Utils.getWifiIp(login.getApplicationContext()));
        map.put("uuid", login.uuid);
        map.put("imei", login.imei);
        CommonUtils.putTwoEntries(map, "imsi", login.imsi, "platform", "android");
        return map;
    }

    @Override
    public Map getHeaders() {
        final Map map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }

    public SocialLoginRequest(final Login login, final String url,
                            final LoginCallback listener,
                            final LoginCallback errorListener, final String registerType) {
        super(Request.Method.POST, url, listener, errorListener);
        this.login = login;
        this.registerType = registerType;
    }

}
