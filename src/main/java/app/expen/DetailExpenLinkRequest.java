/*
 * POST request that sends the credentials typed into a DetailExpenLink screen, three identifiers
 * kept on the activity and a set of device details, under an Authorization header from Config.
 * getParams reads every value when Volley builds the body, not when the request object is created,
 * so later edits to the inputs or fields before dispatch are included.
 */
package app.expen;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenLinkRequest extends StringRequest {

    public final DetailExpenLink activity;

    public DetailExpenLinkRequest(DetailExpenLink activity, String url, ExpenLinkCallback responseListener, ExpenLinkCallback errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailExpenLink act = activity;
        CommonUtils.putEditText(act.emailInput, hashMap, "username");
        CommonUtils.putEditText(act.passwordInput, hashMap, "password");
        hashMap.put("id_tokenfire_user", act.slug);
        hashMap.put("tokenfire_user", act.authToken);
        hashMap.put("id_device_log", act.orderRef);
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(act.getApplicationContext()).toString());
        hashMap.put("android_id", Utils.androidId(act.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(act.getApplicationContext()));
        // The iOS fields, imei and imsi are sent as empty strings, so those keys are present but
        // carry no value on this platform.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("platform", "android");
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(act));
        hashMap.put("imei", "");
        hashMap.put("imsi", "");
        // Every non-digit character is stripped from the unique id, so a value such as 3f2a-91 is
        // sent as 3291.
        hashMap.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        hashMap.toString();
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.AUTHORIZATION_KEY);
        return hashMap;
    }
}
