/*
 * Builds a Volley form POST carrying device, network and user identifiers taken from a
 * HomeFragment, with a single Authorization header from Config.
 */
package app.home;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

// POST request that sends the current user's device identifiers.
public final class DeviceInfoRequest extends StringRequest {
    public final HomeFragment fragment;

    public DeviceInfoRequest(final HomeFragment fragment, final String s, final com.android.volley.Response.Listener<String> passwordChangeListener, final com.google.firebase.NoOpCallback errorListener) {
        // Method 1 is Volley's POST, so the map from getParams below is encoded into the request
        // body.
        super(1, s, passwordChangeListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        final HashMap hashMap = new HashMap();
        // Only this one header is sent; its value comes from Config.
        hashMap.put("Authorization", Config.authorization);
        return (Map<String, String>)hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this when building the body, so each fragment field is read at send time,
        // not when the request is constructed.
        final HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.fragment.userToken);
        hashMap.put("tokenfire_user", this.fragment.userEmail);
        hashMap.put("android_id", Utils.androidId(this.fragment.requireActivity()));
        hashMap.put("serial_device", Utils.serial(this.fragment.getContext()));
        // The iOS fields are always present but empty from this platform.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", this.fragment.randomCode);
        // The device-info object is sent as its toString form.
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(this.fragment.getContext()).toString());
        // Both interface names are queried, and the IP lookup runs once with true and once with
        // false, matching the ipv4 and ipv6 keys.
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(this.fragment.requireActivity()));
        hashMap.put("uuid", this.fragment.uniqueId);
        hashMap.put("imei", this.fragment.imei);
        hashMap.put("imsi", this.fragment.imsi);
        hashMap.put("platform", "android");
        return (Map<String, String>)hashMap;
    }
}
