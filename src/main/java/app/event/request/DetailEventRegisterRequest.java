/*
 * Registration POST sent from the event detail screen. The Authorization header carries
 * Config.authToken. The form body joins the sign-up fields typed on the screen with values the
 * screen holds (order code, generated tokens, stored phone) and identifiers read from the device
 * and its network interfaces. Every value is read in getParams, which Volley calls while building
 * the body, so the screen must hold them by the time the request runs.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class DetailEventRegisterRequest extends StringRequest{

    public final DetailEvent event;

    public DetailEventRegisterRequest(DetailEvent detailEvent, String url, EventCallback
            listener, EventCallback errorListener) {
        super(Method.POST,url,listener,errorListener);
        event = detailEvent;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", Config.authToken);

        return headers;
    }

    @Override
    public Map getParams(){
        Map<String, String> parameters = new HashMap<String, String>();
        DetailEvent detailEvent = event;

        // The screen's orderCode is what the server receives as id_user.
        parameters.put("id_user",detailEvent.orderCode);

        // Form text goes under keys that differ from the field names: priceInput as email,
        // dateInput as first_name, locationInput as last_name, categoryInput as phone.
        CommonUtils.putEditText(detailEvent.priceInput,parameters,"email");
        CommonUtils.putEditText(detailEvent.passwordInput,parameters,"password");
        CommonUtils.putEditText(detailEvent.dateInput,parameters,"first_name");
        CommonUtils.putEditText(detailEvent.locationInput,parameters,"last_name");
        CommonUtils.putEditText(detailEvent.categoryInput,parameters,"phone");

        // randomToken goes as id_tokenfire_user, savedPhone as tokenfire_user and randomSecret as
        // api_key_user.
        parameters.put("id_tokenfire_user",detailEvent.randomToken);
        parameters.put("tokenfire_user",detailEvent.savedPhone);
        parameters.put("api_key_user",detailEvent.randomSecret);
        parameters.put("android_id",Utils.androidId(detailEvent.getApplicationContext()));
        parameters.put("serial_device",Utils.serial(detailEvent.getApplicationContext()));
        // The two iOS keys are always present and sent empty from this Android client.
        parameters.put("ios_version","");
        parameters.put("ios_serial_device","");
        parameters.put("id_device_log",detailEvent.randomDigits);
        parameters.put("info_device",DataDeviceInformation.dataDeviceInfo2(detailEvent.getApplicationContext()).toString());
        // MAC addresses are looked up by interface name; ipv4 and ipv6 come from the same helper,
        // chosen by its boolean argument.
        parameters.put("wlan0",Utils.getMACAddress("wlan0"));
        parameters.put("eth0",Utils.getMACAddress("eth0"));
        parameters.put("ipv4",Utils.getIPAddress(true));
        parameters.put("ipv6",Utils.getIPAddress(false));
        parameters.put("wifi",Utils.getWifiIp(detailEvent.getApplicationContext()));

        parameters.put("uuid",detailEvent.deviceUniqueId);
        parameters.put("imei",detailEvent.imei);

        String key1 = "imsi",
                val1 = detailEvent.imsi,
                key2 = "platform",
                val2 = "android";

        // The imsi and platform pair goes in through CommonUtils.putTwoEntries, with platform
        // fixed to "android".
        CommonUtils.putTwoEntries(parameters,key1,val1,key2,val2);

        return parameters;
    }

}
