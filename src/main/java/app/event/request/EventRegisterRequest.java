/*
 * Builds the Volley POST that registers the user from the event link screen, copying profile,
 * token and order fields held by the activity and a wide set of device and network identifiers
 * into form parameters. The register type is the only value supplied per request; everything else
 * is read from the activity when Volley asks for the body.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class EventRegisterRequest extends StringRequest {

    public final DetailEventLink detailEventLink;

    public final String registerType;

    public EventRegisterRequest(DetailEventLink detailEventLink, String url, EventLinkResponseHandler listener, EventLinkResponseHandler errorListener, String registerType) {
        // Method code 1 is POST in Volley, so the parameters below travel as the form body.
        super(1, url, listener, errorListener);
        this.detailEventLink = detailEventLink;
        this.registerType = registerType;
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.AUTH_TOKEN);
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailEventLink detailEventLink = this.detailEventLink;
        hashMap.put("id_auth", detailEventLink.deviceToken);
        // type_regis is the constructor's value; activity fields are read when getParams runs, so
        // changes made after construction but before sending are included.
        hashMap.put("type_regis", this.registerType);
        hashMap.put("id_user", detailEventLink.orderCode);
        hashMap.put("email", detailEventLink.userEmail);
        hashMap.put("password", "");
        hashMap.put("first_name", detailEventLink.userName);
        hashMap.put("last_name", "");
        hashMap.put("phone", detailEventLink.userPhone);
        hashMap.put("id_tokenfire_user", detailEventLink.randomToken);
        hashMap.put("tokenfire_user", detailEventLink.phoneNumber);
        hashMap.put("api_key_user", detailEventLink.ticketCode);
        hashMap.put("android_id", Utils.androidId(detailEventLink.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(detailEventLink.getApplicationContext()));
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", detailEventLink.randomOrderId);
        // info_device is the toString of the device-information object built from the application
        // context.
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(detailEventLink.getApplicationContext()).toString());
        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        // getIPAddress(true) supplies the ipv4 entry and getIPAddress(false) the ipv6 entry.
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(detailEventLink.getApplicationContext()));
        hashMap.put("uuid", detailEventLink.uniqueDeviceId);
        hashMap.put("imei", detailEventLink.deviceImei);
        hashMap.put("imsi", detailEventLink.deviceImsi);
        hashMap.put("platform", "android");
        return hashMap;
    }
}
