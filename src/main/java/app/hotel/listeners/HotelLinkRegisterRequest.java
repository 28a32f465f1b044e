/*
 * Builds the POST that registers an account from the hotel link detail screen. It sends the form
 * input together with device and network identifiers. Volley calls getParams and getHeaders when
 * it sends the request, so the values are read from the screen's fields and inputs at that moment,
 * not at construction.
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

public final class HotelLinkRegisterRequest extends StringRequest {

	public final DetailHotelLink link;

	/**
	 * Each input goes in under the key it is paired with here. The two iOS keys are sent empty
	 * because the platform is fixed to android.
	 */
	@Override
	public final Map getParams() {
		final HashMap map = new HashMap();
		map.put("id_user", this.link.transactionCode);
		CommonUtils.putEditText(this.link.codeInput, map, "email");
		CommonUtils.putEditText(link.passwordInput, map, "password");
		CommonUtils.putEditText(link.nameInput, map, "first_name");
		CommonUtils.putEditText(link.confirmInput, map, "last_name");
		CommonUtils.putEditText(link.phoneInput, map, "phone");
		map.put("id_tokenfire_user", link.randomToken);
		map.put("tokenfire_user", link.userEmail);
		map.put("api_key_user", link.userId);
		map.put("android_id", Utils.androidId(link.getApplicationContext()));
		map.put("serial_device", Utils.serial(link.getApplicationContext()));
		map.put("ios_version", "");
		map.put("ios_serial_device", "");
		map.put("id_device_log", link.randomDigits);
		// The device information object is sent as its string form.
		map.put("info_device", DataDeviceInformation.dataDeviceInfo2(link.getApplicationContext()).toString());
		// Addresses are looked up at send time: for the wlan0 and eth0 interfaces, and for IPv4
		// (true) and IPv6 (false).
		map.put("wlan0", Utils.getMACAddress("wlan0"));
		map.put("eth0", Utils.getMACAddress("eth0"));
		map.put("ipv4", Utils.getIPAddress(true));
		map.put("ipv6", Utils.getIPAddress(false));
		map.put("wifi", Utils.getWifiIp(link.getApplicationContext()));
		map.put("uuid", link.deviceId);
		map.put("imei", link.imei);
		CommonUtils.putTwoEntries(map, "imsi", link.imsi, "platform", "android");
		return map;
	}

	/**
	 * The only header is the fixed authorization key from Config.
	 */
	@Override
	public final Map getHeaders() {
		final HashMap map = new HashMap();
		map.put("Authorization", Config.authorizationKey);
		return map;
	}

	public HotelLinkRegisterRequest(final DetailHotelLink link, final String s, final HotelDetailCallbacks hotelDetailCallbacks, final HotelDetailCallbacks hotelDetailCallbacks2) {
		// Method 1 is Volley's POST. The two callbacks become the success listener and the error
		// listener, in that order.
		super(1, s, hotelDetailCallbacks, hotelDetailCallbacks2);
		this.link = link;
	}
}
