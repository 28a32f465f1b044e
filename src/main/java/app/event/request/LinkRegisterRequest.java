/*
 * Volley POST request that registers an account from the DetailEventLink form. It sends the form
 * values, the stored token and order values, and device and network identifiers gathered through
 * Utils and DataDeviceInformation, with the configured Authorization header. Every value is read
 * from the activity when Volley builds the body, so they reflect its state at send time rather
 * than when the request was created.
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

public final class LinkRegisterRequest extends StringRequest {

    public final DetailEventLink link;

    public LinkRegisterRequest(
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
        // A new map is built on each call, and the keys are filled from the link fields exactly as
        // written below.
        Map<String, String> params = new HashMap<>();

        params.put("id_user", link.orderCode);
        CommonUtils.putEditText(link.registerEmailField, params, "email");
        CommonUtils.putEditText(link.passwordField, params, "password");
        CommonUtils.putEditText(link.nameField, params, "first_name");
        CommonUtils.putEditText(link.registerPasswordField, params, "last_name");
        CommonUtils.putEditText(link.phoneField, params, "phone");

        params.put("id_tokenfire_user", link.randomToken);
        params.put("tokenfire_user", link.phoneNumber);
        params.put("api_key_user", link.userId);
        params.put("android_id", Utils.androidId(link.getApplicationContext()));
        params.put("serial_device", Utils.serial(link.getApplicationContext()));
        // The iOS keys are always present but sent as empty strings.
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("id_device_log", link.randomOrderId);

        // The device information object is sent in its toString form.
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(link.getApplicationContext()).toString());
        // These are hardware addresses for the wlan0 and eth0 interfaces, followed by the IPv4
        // address (true), the IPv6 address (false) and the Wi-Fi IP, all taken from Utils.
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        params.put("wifi", Utils.getWifiIp(link.getApplicationContext()));

        params.put("uuid", link.uniqueDeviceId);
        params.put("imei", link.deviceImei);
        // putTwoEntries adds imsi from the stored device value and platform as "android"; here
        // imei and imsi carry the stored values, unlike the login request, which sends them empty.
        CommonUtils.putTwoEntries(params, "imsi", link.deviceImsi, "platform", "android");

        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // The same static Config.authKey is used by the contact and login requests.
        headers.put("Authorization", Config.authKey);

        return headers;
    }

}
