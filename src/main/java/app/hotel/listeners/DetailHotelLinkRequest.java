/*
 * Volley POST request for the hotel link screen that sends login credentials together with device
 * details. The two HotelDetailCallbacks serve as response and error listeners. The DetailHotelLink
 * activity is kept so that getParams reads its fields when Volley builds the body rather than at
 * construction. Headers carry only a fixed Authorization value from Config.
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

public final class DetailHotelLinkRequest extends StringRequest {

    private final DetailHotelLink detailLink;

    public DetailHotelLinkRequest(DetailHotelLink detailLink,
                                  String url,
                                  HotelDetailCallbacks detailCallbacks,
                                  HotelDetailCallbacks detailCallbacks2) {
        super(Method.POST, url, detailCallbacks, detailCallbacks2);
        this.detailLink = detailLink;
    }

    @Override
    public final Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Config.authorization);
        return headers;

    }

    @Override
    public final Map<String, String> getParams() {

        DetailHotelLink ui = this.detailLink;

        Map<String, String> pjson = new HashMap<>();

        // Username and password are taken from the activity's two input fields.
        CommonUtils.putEditText(ui.emailInput, pjson, "username");
        CommonUtils.putEditText(ui.passwordInput, pjson, "password");

        // Token and device log values are read from activity fields as they are when the body is
        // built.
        pjson.put("id_tokenfire_user", ui.randomToken);
        pjson.put("tokenfire_user", ui.userEmail);
        pjson.put("id_device_log", ui.randomDigits);
        pjson.put("info_device", DataDeviceInformation.dataDeviceInfo2(ui.getApplicationContext()).toString());
        pjson.put("android_id", Utils.androidId(ui.getApplicationContext()));
        pjson.put("serial_device", Utils.serial(ui.getApplicationContext()));
        pjson.put("ios_version", "");
        pjson.put("ios_serial_device", "");
        pjson.put("platform", "android");

        // Network values: MAC addresses of the wlan0 and eth0 interfaces, IPv4 and IPv6 chosen by
        // the boolean flag, and the Wi-Fi IP; imei and imsi are sent empty.
        pjson.put("wlan0", Utils.getMACAddress("wlan0"));
        pjson.put("eth0", Utils.getMACAddress("eth0"));
        pjson.put("ipv4", Utils.getIPAddress(true));
        pjson.put("ipv6", Utils.getIPAddress(false));
        pjson.put("wifi", Utils.getWifiIp(ui));
        pjson.put("imei", "");
        pjson.put("imsi", "");
        // Every non-digit is removed from the unique ID, e.g. "a1-b2" becomes "12".
        pjson.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));

        pjson.toString();
        return pjson;
    }
}
