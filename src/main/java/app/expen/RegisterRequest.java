/*
 * Sends a registration POST from DetailExpenLink with Config's Authorization header. The type
 * given at construction goes in type_regis. The other values are read from activity fields and
 * device helpers when Volley builds the body, so they must be filled in before the request is
 * sent.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest extends StringRequest {
    public final DetailExpenLink activity;
    public final String regisType;

    public RegisterRequest(
        DetailExpenLink activity, String url,
        ExpenLinkCallback listener, ExpenLinkCallback errorListener,
        String regisType
    ) {
        // Method 1 is POST, so the map from getParams becomes the form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.regisType = regisType;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", Config.authorization);
        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        DetailExpenLink activity = this.activity;
        // The field names do not match the keys. pendingKey goes to id_auth, transactionId to
        // id_user, refreshKey to email, tempKey to first_name and tempNote to phone.
        params.put("id_auth", activity.pendingKey);
        params.put("type_regis", regisType);
        params.put("id_user", activity.transactionId);
        params.put("email", activity.refreshKey);
        // password, last_name and both iOS fields are always sent empty.
        params.put("password", "");
        params.put("first_name", activity.tempKey);
        params.put("last_name", "");
        params.put("phone", activity.tempNote);
        params.put("id_tokenfire_user", activity.slug);
        params.put("tokenfire_user", activity.authToken);
        params.put("api_key_user", activity.nonce);
        params.put("android_id", Utils.androidId(activity.getApplicationContext()));
        params.put("serial_device", Utils.serial(activity.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("id_device_log", activity.orderRef);
        // The device information object is sent as its toString() text.
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(activity.getApplicationContext()).toString());
        // MAC addresses of the wlan0 and eth0 interfaces, followed by the addresses from
        // getIPAddress. Its true and false arguments are paired with the ipv4 and ipv6 keys.
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        params.put("wifi", Utils.getWifiIp(activity.getApplicationContext()));
        params.put("uuid", activity.deviceUid);
        params.put("imei", activity.imei);
        // Adds imsi and platform together. Here platform is lowercase "android", while
        // LoginRequest sends "Android".
        CommonUtils.putTwoEntries(params, "imsi", activity.imsi, "platform", "android");
        return params;
    }
}
