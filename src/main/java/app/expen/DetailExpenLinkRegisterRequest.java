/*
 * Volley POST request that registers a user from DetailExpenLink. Its headers carry the configured
 * Authorization value. The form body combines the activity's input fields and stored tokens with
 * device identifiers and network addresses. Volley calls getParams while building the body, so the
 * activity's fields are read when the request is sent, not when it is constructed. Replies and
 * errors both go to ExpenLinkCallback instances.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenLinkRegisterRequest extends StringRequest {
    public final DetailExpenLink activity;

    public DetailExpenLinkRegisterRequest(DetailExpenLink detailExpenLink, String str, ExpenLinkCallback listener, ExpenLinkCallback errorListener) {
        // Method 1 is Volley's Request.Method.POST, so getParams below becomes the form-encoded
        // body.
        super(1, str, listener, errorListener);
        this.activity = detailExpenLink;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.authorization);
        return hashMap;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.activity.transactionId);
        // Each input view is paired with the form key it is sent under; the key, not the view
        // name, decides which field the server receives.
        CommonUtils.putEditText(this.activity.noteEdit, hashMap, "email");
        CommonUtils.putEditText(this.activity.passwordInput, hashMap, "password");
        CommonUtils.putEditText(this.activity.phoneEdit, hashMap, "first_name");
        CommonUtils.putEditText(this.activity.whatsappEdit, hashMap, "last_name");
        CommonUtils.putEditText(this.activity.emailEdit, hashMap, "phone");
        hashMap.put("id_tokenfire_user", this.activity.slug);
        hashMap.put("tokenfire_user", this.activity.authToken);
        hashMap.put("api_key_user", this.activity.userId);
        hashMap.put("android_id", Utils.androidId(this.activity.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(this.activity.getApplicationContext()));
        // The iOS-specific keys are always sent as empty strings from this Android client.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", this.activity.orderRef);
        // Device details are sent as the string form of the object returned by dataDeviceInfo2.
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(this.activity.getApplicationContext()).toString());
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        // true asks getIPAddress for the IPv4 form and false, on the next line, for the IPv6 form.
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(this.activity.getApplicationContext()));
        hashMap.put("uuid", this.activity.deviceUid);
        hashMap.put("imei", this.activity.imei);
        CommonUtils.putTwoEntries(hashMap, "imsi", this.activity.imsi, "platform", "android");
        return hashMap;
    }
}
