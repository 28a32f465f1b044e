/*
 * Posts a social-login registration for the DetailExpen screen, with the registerType given to the
 * constructor sent as type_regis. The identity values come from the activity fields shown in the
 * map, and password and last_name are sent empty. The remaining entries describe the device: its
 * ids, a device-info dump, the MAC addresses of wlan0 and eth0, IPv4 and IPv6 addresses and the
 * Wi-Fi IP. It uses the same fixed Authorization header as DetailExpenAuthRequest.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenSocialRegisterRequest extends StringRequest {
    public final String registerType;
    public final DetailExpen expen;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley calls getParams when it encodes the body, so every DetailExpen field used here
        // must be set before the request is sent.
        params.put("id_auth", expen.ratingText);
        params.put("type_regis", registerType);
        params.put("id_user", expen.orderCode);
        params.put("email", expen.accessToken);
        params.put("password", "");
        params.put("first_name", expen.ratingLabel);
        params.put("last_name", "");
        params.put("phone", expen.merchantLabel);
        params.put("id_tokenfire_user", expen.sessionKey);
        params.put("tokenfire_user", expen.userId);
        params.put("api_key_user", expen.randomToken);
        params.put("android_id", Utils.androidId(expen.getApplicationContext()));
        params.put("serial_device", Utils.serial(expen.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("id_device_log", expen.transactionCode);
        // info_device is the toString form of whatever object dataDeviceInfo2 returns for the
        // application context.
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(expen.getApplicationContext()).toString());
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        // The flag passed to getIPAddress is true for the ipv4 entry and false for the ipv6 entry.
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        params.put("wifi", Utils.getWifiIp(expen.getApplicationContext()));
        params.put("uuid", expen.deviceUniqueId);
        params.put("imei", expen.imei);
        CommonUtils.putTwoEntries(params, "imsi", expen.imsi, "platform", "android");
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", Config.AUTHORIZATION);
        return params;
    }

    /**
     * registerType is kept in a final field and is only read when the form is built.
     */
    public DetailExpenSocialRegisterRequest(DetailExpen detailExpen, String url, DetailExpenListener listener, DetailExpenListener errorListener, String registerType) {
        super(Method.POST, url, listener, errorListener);
        this.expen = detailExpen;
        this.registerType = registerType;
    }
}
