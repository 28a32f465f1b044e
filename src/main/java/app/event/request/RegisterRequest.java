/*
 * Sends a POST registration to the URL given as the constructor's second argument, with the
 * Authorization header from Config.authToken. The form is built from values held by the
 * DetailEvent screen plus device and network details, read when Volley builds the body. The
 * registration type comes from the last constructor argument.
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

public final class RegisterRequest extends StringRequest {
    public final String registerType;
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
        // Each value is copied from a DetailEvent field as named; for example, savedUserId goes
        // under email and savedCode under first_name, while password and last_name are always sent
        // empty.
        params.put("id_auth", context.savedName);
        params.put("type_regis", this.registerType);
        params.put("id_user", context.orderCode);
        params.put("email", context.savedUserId);
        params.put("password", "");
        params.put("first_name", context.savedCode);
        params.put("last_name", "");
        params.put("phone", context.savedLabel);
        params.put("id_tokenfire_user", context.randomToken);
        params.put("tokenfire_user", context.savedPhone);
        params.put("api_key_user", context.randomSecret);
        params.put("android_id", Utils.androidId(context.getApplicationContext()));
        params.put("serial_device", Utils.serial(context.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("id_device_log", context.randomDigits);
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(context.getApplicationContext()).toString());
        // Network details are looked up at send time: addresses for wlan0 and eth0,
        // getIPAddress(true) under ipv4, getIPAddress(false) under ipv6, and the Wi-Fi address.
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        params.put("wifi", Utils.getWifiIp(context.getApplicationContext()));
        params.put("uuid", context.deviceUniqueId);
        params.put("imei", context.imei);
        CommonUtils.putTwoEntries(params, "imsi", context.imsi, "platform", "android");
        return params;
    }

    /**
     * savedPhone is used as the request URL and eventDescription becomes type_regis.
     */
    public RegisterRequest(DetailEvent event, String savedPhone, EventCallback eventCallback, EventCallback eventCallback2, String eventDescription) {
        super(1, savedPhone, eventCallback, eventCallback2);
        this.event = event;
        this.registerType = eventDescription;
    }
}
