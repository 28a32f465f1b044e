/*
 * Builds a Volley POST that registers a user from the DetailHotel screen. The header carries the
 * configured Authorization value. The form body combines the screen's input fields, values the
 * activity already holds, and identifiers read from the device and its network interfaces. Volley
 * calls getHeaders and getParams when it sends the request, so every field is read at send time,
 * not at construction. Both the success result and the error result go to DetailHotelCallback
 * instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;
import app.util.StringUtils;
import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class HotelRegisterRequest extends StringRequest {
    public final DetailHotel hotel;

    public HotelRegisterRequest(DetailHotel hotel, String url, DetailHotelCallback responseListener,
                                DetailHotelCallback errorListener) {
        // Method 1 is Volley's Request.Method.POST, so the map from getParams is sent as the form
        // body.
        super(1, url, responseListener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashmap = new HashMap<>();
        hashmap.put("Authorization", Config.authorization);
        return hashmap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", hotel.timestampCode);
        // The form key decides how each value is sent, not the field name: confirmInput goes out
        // as email and referralInput as last_name.
        CommonUtils.putEditText(hotel.confirmInput, hashMap, "email");
        CommonUtils.putEditText(hotel.passwordInput, hashMap, "password");
        CommonUtils.putEditText(hotel.nameInput, hashMap, "first_name");
        CommonUtils.putEditText(hotel.referralInput, hashMap, "last_name");
        CommonUtils.putEditText(hotel.phoneInput, hashMap, "phone");
        hashMap.put("id_tokenfire_user", hotel.randomKey);
        hashMap.put("tokenfire_user", hotel.savedAccessToken);
        hashMap.put("api_key_user", hotel.savedEmail);
        hashMap.put("android_id", Utils.androidId(hotel.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(hotel.getApplicationContext()));
        // Both iOS keys are always present and always empty in this body.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", hotel.randomNumber);

        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(hotel.getApplicationContext()).toString());

        // MAC addresses are looked up by interface name, wlan0 and eth0. Each lookup is a separate
        // entry.
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));

        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(hotel.getApplicationContext()));
        hashMap.put("uuid", hotel.deviceUniqueId);
        hashMap.put("imei", hotel.imei);

        // putPairs adds the last two entries, imsi from the activity and a fixed platform value,
        // as key-value pairs in order.
        StringUtils.putPairs(hashMap, "imsi", hotel.imsi, "platform", "android");
        return hashMap;
    }
}
