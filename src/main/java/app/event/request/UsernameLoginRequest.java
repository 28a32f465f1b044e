/*
 * Sends a POST username login for the DetailEvent screen with the Authorization header from
 * Config.authToken. Its form combines the typed credentials with stored token values and device
 * and network details, all read when Volley asks for the body.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class UsernameLoginRequest extends StringRequest {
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
        // The text of emailInput is sent as username, and the password input's text as password.
        CommonUtils.putEditText(context.emailInput, params, "username");
        CommonUtils.putEditText(context.passwordInput, params, "password");
        params.put("id_tokenfire_user", context.randomToken);
        params.put("tokenfire_user", context.savedPhone);
        params.put("id_device_log", context.randomDigits);
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(context.getApplicationContext()).toString());
        params.put("android_id", Utils.androidId(context.getApplicationContext()));
        params.put("serial_device", Utils.serial(context.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("platform", "android");
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        // Unlike the other lookups, the Wi-Fi lookup gets the DetailEvent itself rather than its
        // application context.
        params.put("wifi", Utils.getWifiIp(context));
        params.put("imei", "");
        params.put("imsi", "");
        // Non-digits are stripped from the unique ID, so "a1-b2" becomes "12"; imei and imsi are
        // sent empty.
        params.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        params.toString();
        return params;
    }

    /**
     * url is the target; listener receives the response and errorListener the failure.
     */
    public UsernameLoginRequest(DetailEvent event, String url, EventCallback listener, EventCallback errorListener) {
        super(1, url, listener, errorListener);
        this.event = event;
    }
}
