/*
 * Builds a Volley POST login request sent from the expen detail screen. At the moment Volley asks
 * for parameters, it reads the typed email and password and the session, user and transaction
 * fields from the DetailExpen activity. Alongside the credentials it sends device and network
 * details gathered by Utils and DataDeviceInformation. Success and failure both go to the
 * DetailExpenListener instances the caller supplies.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenLoginRequest extends StringRequest {
    public final DetailExpen expen;

    public DetailExpenLoginRequest(DetailExpen detailExpen, String string2, DetailExpenListener detailExpenListener, DetailExpenListener detailExpenListener2) {
        // Method 1 is Volley's POST, so the map from getParams becomes the form-encoded body.
        super(1, string2, detailExpenListener, detailExpenListener2);
        this.expen = detailExpen;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // A fixed key from Config, not tied to any user's session.
        hashMap.put("Authorization", Config.AUTH_KEY);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailExpen detailExpen = this.expen;
        hashMap.put("username", detailExpen.emailLoginField.getText().toString());
        hashMap.put("password", detailExpen.passwordField.getText().toString());
        // Keys and sources cross over: id_tokenfire_user takes sessionKey and tokenfire_user takes
        // userId.
        hashMap.put("id_tokenfire_user", detailExpen.sessionKey);
        hashMap.put("tokenfire_user", detailExpen.userId);
        hashMap.put("id_device_log", detailExpen.transactionCode);
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(detailExpen.getApplicationContext()).toString());
        hashMap.put("android_id", Utils.androidId(detailExpen.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(detailExpen.getApplicationContext()));
        // The iOS fields and the imei and imsi fields are sent as empty strings, so their keys are
        // present on every request.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("platform", "android");
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(detailExpen));
        hashMap.put("imei", "");
        hashMap.put("imsi", "");
        // Removes every non-digit character from the ID; for example, a1-b2 becomes 12.
        hashMap.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        hashMap.toString();
        return hashMap;
    }
}
