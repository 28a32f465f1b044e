/*
 * Builds a Volley POST that sends a registration form from DetailExpen together with identifiers
 * and network addresses of the device. The only header is Authorization, taken from
 * Config.authToken. The body map is assembled inside getParams, so every field is read from the
 * activity and the device when Volley asks for the body, not when the request is created.
 */
package app.expen;

import app.callbacks.CommonUtils;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class DetailExpenRegisterRequest extends StringRequest
{
    public final DetailExpen detailActivity;
    @Override
    public final Map getHeaders()
    {
        HashMap<String, String> map = new HashMap<String, String>();

        // Config.authToken is read at send time. The header name is fixed here, unlike the
        // Config-derived names used by AuthenticatedRequest.
        map.put("Authorization", Config.authToken);

        return (Map)map;
    }
    @Override
    public final Map getParams()
    {
        DetailExpen detailActivityW = this.detailActivity;
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", detailActivityW.orderCode);
        // Text fields are copied through CommonUtils.putEditText under the key given as its last
        // argument.
        CommonUtils.putEditText(detailActivityW.registerEmailField, hashMap, "email");
        CommonUtils.putEditText(detailActivityW.passwordField, hashMap, "password");
        CommonUtils.putEditText(detailActivityW.registerNameField, hashMap, "first_name");
        CommonUtils.putEditText(detailActivityW.registerPasswordField, hashMap, "last_name");
        CommonUtils.putEditText(

                detailActivityW.registerPhoneField, hashMap, "phone");


        hashMap.put("id_tokenfire_user", detailActivityW.sessionKey);
        hashMap.put("tokenfire_user", detailActivityW.userId);
        hashMap.put("api_key_user", detailActivityW.savedToken);

        hashMap.put("android_id", Utils.androidId(detailActivityW.getApplicationContext()));

        hashMap.put("serial_device", Utils.serial(detailActivityW.getApplicationContext()));
        // The iOS keys are always sent from this Android client, with empty values.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", detailActivityW.transactionCode);
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(detailActivityW.getApplicationContext()).toString());

        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));

        // The boolean flag selects the address family: true goes under ipv4 and false under ipv6.
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));

        hashMap.put("wifi", Utils.getWifiIp(detailActivityW.getApplicationContext()));

        hashMap.put("uuid", detailActivityW.deviceUniqueId);
        hashMap.put("imei", detailActivityW.imei);


        // Adds imsi from the activity and the fixed platform value android in one call.
        CommonUtils.putTwoEntries(hashMap, "imsi", detailActivityW.imsi, "platform", "android");



        return hashMap;
    }
    public DetailExpenRegisterRequest(DetailExpen detailExpen, String str, DetailExpenListener detailResponseListener, DetailExpenListener detailResponseListener2)
    {
        // Method 1 is Volley's POST. Both the response and error callbacks are DetailExpenListener
        // instances.
        super(1, str, detailResponseListener, detailResponseListener2);
        this.detailActivity = detailExpen;
    }

}
