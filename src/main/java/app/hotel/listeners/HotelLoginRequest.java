/*
 * Builds a Volley form POST that logs a user in from the DetailHotel screen. getParams reads the
 * email and password inputs and stored tokens from the activity when Volley builds the body, and
 * adds device identifiers and network addresses; getHeaders attaches the Authorization value from
 * Config. The response and any error go to the two DetailHotelCallback instances given to the
 * constructor.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class HotelLoginRequest extends StringRequest {

    public final DetailHotel detailHotel;

    public HotelLoginRequest(DetailHotel detailHotel, String url, DetailHotelCallback rspListener, DetailHotelCallback errListener) {
        super(Method.POST, url, rspListener, errListener);
        this.detailHotel = detailHotel;
    }

    @Override
    public final Map getParams() {
        Map map = new HashMap<>();
        // The email input's text goes out under the key "username", not "email".
        CommonUtils.putEditText(detailHotel.emailInput, map, "username");
        CommonUtils.putEditText(detailHotel.passwordInput, map, "password");
        map.put("id_tokenfire_user", detailHotel.randomKey);
        map.put("tokenfire_user", detailHotel.savedAccessToken);
        map.put("id_device_log", detailHotel.randomNumber);
        String device_info_raw = DataDeviceInformation.dataDeviceInfo2(detailHotel.getApplicationContext()).toString();
        map.put("info_device", device_info_raw);
        map.put("android_id", Utils.androidId(detailHotel.getApplicationContext()));
        map.put("serial_device", Utils.serial(detailHotel.getApplicationContext()));
        // The iOS fields, imei and imsi are sent as empty strings, so the server still receives
        // every key.
        map.put("ios_version", "");
        map.put("ios_serial_device", "");
        map.put("platform", "android");
        map.put("wlan0", Utils.getMACAddress("wlan0"));
        map.put("eth0", Utils.getMACAddress("eth0"));
        map.put("ipv4", Utils.getIPAddress(true));
        map.put("ipv6", Utils.getIPAddress(false));
        map.put("wifi", Utils.getWifiIp(detailHotel));
        map.put("imei", "");
        map.put("imsi", "");
        // Only the digits of the unique id are kept, so "a1-b2" becomes "12".
        map.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        map.toString();
        return map;
    }

    @Override
    public final Map getHeaders() {
        Map map = new HashMap<>();
        map.put("Authorization", Config.authorization);
        return map;
    }

}
