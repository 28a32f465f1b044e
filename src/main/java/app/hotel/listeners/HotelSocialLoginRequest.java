/*
 * Sends a registration for a user coming from DetailHotel. The registration type is fixed when the
 * request is built, and every other field is read from the activity's stored state each time
 * Volley builds the body, so no text inputs are consulted. getHeaders adds a single Authorization
 * header, and getParams combines account fields, tokens, device identifiers and network addresses
 * in one form map. The response and any error reach the two DetailHotelCallback instances passed
 * in.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

/**
 * POST (method 1) registering a user from DetailHotel. It is sent with the fixed Authorization
 * token from Config.
 */
public final class HotelSocialLoginRequest extends StringRequest {
    public final DetailHotel activity;
    /**
     * Set once in the constructor and sent unchanged under "type_regis" for this request instance.
     */
    public final String registerType;

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.authorizationToken);
        return hashMap;
    }

    /**
     * str2 is the registration type, sent as "type_regis".
     */
    public HotelSocialLoginRequest(DetailHotel detailHotel, String str, DetailHotelCallback detailEventResponseListener, DetailHotelCallback detailEventResponseListener2, String str2) {
        super(1, str, detailEventResponseListener, detailEventResponseListener2);
        this.activity = detailHotel;
        this.registerType = str2;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_auth", this.activity.randomCode);
        hashMap.put("type_regis", this.registerType);
        hashMap.put("id_user", this.activity.timestampCode);
        hashMap.put("email", this.activity.savedUserName);
        // password and last_name are sent as empty strings, so the account data in this body comes
        // only from the activity's stored fields.
        hashMap.put("password", "");
        // first_name takes activity.pendingUserId and phone takes activity.pendingName, so
        // changing either field on the activity changes what the server receives under these keys.
        hashMap.put("first_name", this.activity.pendingUserId);
        hashMap.put("last_name", "");
        hashMap.put("phone", this.activity.pendingName);
        hashMap.put("id_tokenfire_user", this.activity.randomKey);
        hashMap.put("tokenfire_user", this.activity.savedAccessToken);
        hashMap.put("api_key_user", this.activity.savedEmail);
        hashMap.put("android_id", Utils.androidId(this.activity.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(this.activity.getApplicationContext()));
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", this.activity.randomNumber);
        // info_device is the string form of dataDeviceInfo2's result for the application context.
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(this.activity.getApplicationContext()).toString());
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        // true asks for the IPv4 address and false for IPv6.
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(this.activity.getApplicationContext()));
        // uuid is the activity's stored deviceUniqueId as is, unlike the login request, which
        // keeps only the digits of a fresh unique id.
        hashMap.put("uuid", this.activity.deviceUniqueId);
        hashMap.put("imei", this.activity.imei);
        CommonUtils.putTwoEntries(hashMap, "imsi", this.activity.imsi, "platform", "android");
        return hashMap;
    }
}
