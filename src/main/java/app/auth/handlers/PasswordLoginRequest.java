/*
 * Builds the POST body for a username and password sign-in from the Login screen's inputs and
 * Firebase token fields, adding device identifiers, MAC and IP addresses, with an Authorization
 * header from Config. Fields are read when Volley asks for the body, not at construction.
 */
package app.auth.handlers;

import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login request with username and password
 */
public final class PasswordLoginRequest extends StringRequest {
    public final Login login;

    @Override
    public Map getParams() {
        final Map map = new HashMap();
        CommonUtils.putEditText((EditText) login.binding.usernameInput, map, "username");
        map.put("password", login.binding.passwordInput.getText().toString());
        map.put("id_tokenfire_user", login.idTokenFireUser);
        map.put("tokenfire_user", login.tokenFireUser);
        map.put("id_device_log", login.idDeviceLog);
        map.put("info_device", DataDeviceInformation.dataDeviceInfo2(login.getApplicationContext()).toString());
        map.put("android_id", Utils.androidId(login.getApplicationContext()));
        map.put("serial_device", Utils.serial(login.getApplicationContext()));
        // The iOS fields, imei and imsi are sent as empty strings, so those keys are always
        // present.
        map.put("ios_version", "");
        map.put("ios_serial_device", "");
        map.put("platform", "android");
        // wlan0 and eth0 name the network interfaces whose MAC addresses are sent; ipv4 and ipv6
        // come from getIPAddress with true and false.
        map.put("wlan0", Utils.getMACAddress("wlan0"));
        map.put("eth0", Utils.getMACAddress("eth0"));
        map.put("ipv4", Utils.getIPAddress(true));
        map.put("ipv6", Utils.getIPAddress(false));
        map.put("wifi", Utils.getWifiIp(login));
        map.put("imei", "");
        map.put("imsi", "");
        // Removing every non-digit keeps only the digits, for example a1-b2 becomes 12.
        map.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        map.toString();
        return map;
    }

    @Override
    public Map getHeaders() {
        final Map map = new HashMap();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }

    public PasswordLoginRequest(final Login login, final String url,
                         final LoginCallback listener, final LoginCallback errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.login = login;
    }

}
