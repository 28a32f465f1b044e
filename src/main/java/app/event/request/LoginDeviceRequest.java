/*
 * Volley POST request that logs in from the DetailEventLink screen. It sends the email field as
 * the username, along with the password, the stored token and order values, and device and network
 * identifiers, with the configured Authorization header. The values are gathered when Volley
 * builds the body, and the results go to EventLinkResponseHandler instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class LoginDeviceRequest extends StringRequest {

    public final DetailEventLink link;

    public LoginDeviceRequest(
            final DetailEventLink link,
            final String url,
            final EventLinkResponseHandler listener,
            final EventLinkResponseHandler errorListener
    ) {
        super(Method.POST, url, listener, errorListener);
        this.link = link;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The email field is sent under the username key.
        CommonUtils.putEditText(link.emailField, params, "username");
        CommonUtils.putEditText(link.passwordField, params, "password");

        params.put("id_tokenfire_user", link.randomToken);
        params.put("tokenfire_user", link.phoneNumber);
        params.put("id_device_log", link.randomOrderId);

        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(link.getApplicationContext()).toString());
        params.put("android_id", Utils.androidId(link.getApplicationContext()));
        params.put("serial_device", Utils.serial(link.getApplicationContext()));
        // The iOS keys are present but empty, and platform is fixed to "android".
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("platform", "android");
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        // Here the activity itself is passed as the context for the Wi-Fi IP lookup, rather than
        // its application context.
        params.put("wifi", Utils.getWifiIp(link));
        // imei and imsi are always sent empty from this request.
        params.put("imei", "");
        params.put("imsi", "");
        // The pattern [\D] matches every non-digit, so only digits remain; for example, "a1-b2"
        // becomes "12".
        params.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        params.toString();

        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // The header value is the static Config.authKey, unchanged on every attempt.
        headers.put("Authorization", Config.authKey);

        return headers;
    }

}
