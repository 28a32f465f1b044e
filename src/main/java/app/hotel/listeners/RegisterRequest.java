/*
 * POST request (Volley method 1) that registers a user from the hotel detail screen. It sends
 * account fields from the activity together with device and network identifiers. Only the
 * registration type is fixed at construction; every other value is read from the activity or the
 * device when Volley asks for params. The single header is Authorization, set to Config.authKey.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest extends StringRequest {
  public RegisterRequest(final DetailHotelLink activity, final String url, final HotelDetailCallbacks listener, final HotelDetailCallbacks errorListener, final String registerType) {
    super(1, url, listener, errorListener);
    this.activity = activity;
    this.registerType = registerType;
  }

  @Override
  public final Map<String, String> getHeaders() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("Authorization", Config.authKey);
    return hashMap;
  }

  @Override
  public final Map<String, String> getParams() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("id_auth", this.activity.authId);
    hashMap.put("type_regis", this.registerType);
    // Keys and activity fields are paired as written here, for example id_user takes
    // transactionCode and tokenfire_user takes userEmail. Keep these pairings when changing either
    // side.
    hashMap.put("id_user", this.activity.transactionCode);
    hashMap.put("email", this.activity.pendingEmail);
    // The password, last name and both iOS fields are sent as empty strings.
    hashMap.put("password", "");
    hashMap.put("first_name", this.activity.userName);
    hashMap.put("last_name", "");
    hashMap.put("phone", this.activity.userPhone);
    hashMap.put("id_tokenfire_user", this.activity.randomToken);
    hashMap.put("tokenfire_user", this.activity.userEmail);
    hashMap.put("api_key_user", this.activity.userId);
    hashMap.put("android_id", Utils.androidId(this.activity.getApplicationContext()));
    hashMap.put("serial_device", Utils.serial(this.activity.getApplicationContext()));
    hashMap.put("ios_version", "");
    hashMap.put("ios_serial_device", "");
    hashMap.put("id_device_log", this.activity.randomDigits);
    hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(this.activity.getApplicationContext()).toString());
    // The wlan0 and eth0 interface addresses come from Utils. The ipv4 key takes
    // getIPAddress(true) and the ipv6 key takes getIPAddress(false).
    hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
    hashMap.put("eth0", Utils.getMACAddress("eth0"));
    hashMap.put("ipv4", Utils.getIPAddress(true));
    hashMap.put("ipv6", Utils.getIPAddress(false));
    hashMap.put("wifi", Utils.getWifiIp(this.activity.getApplicationContext()));
    hashMap.put("uuid", this.activity.deviceId);
    hashMap.put("imei", this.activity.imei);
    CommonUtils.putTwoEntries(hashMap, "imsi", this.activity.imsi, "platform", "android");
    return hashMap;
  }

  public final DetailHotelLink activity;
  public final String registerType;
}
