/*
 * Supplies the body and Authorization header for a registration POST, reading everything from the
 * Register activity when Volley calls getParams, so field values and input text are taken at send
 * time. Both parameter sets share one device block: Android id, serial, device log id, device
 * info, MAC and IP addresses, uuid, imei, imsi, platform "android" and empty iOS fields. They
 * differ in the account part, which comes from activity fields in the social set and from the text
 * inputs in the form set.
 */
package app.auth.handlers;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

/**
 * POST request (Volley method 1) that carries registration details read from the Register screen.
 * With a registerType ("google", "facebook") it sends the social account; without one (the
 * 4-argument constructor) it sends the manual form, device identifiers and network addresses.
 * When queued from the availability check, the response goes to RegisterCallback action 7 and
 * errors to action 8.
 */
public final class RegisterRequest extends StringRequest {
    public final Register registerActivity;
    /**
     * Null selects the form parameters in getParams; only the five-argument constructor sets a
     * non-null value.
     */
    public final String registerType;

    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", Config.authorization);
        return headers;
    }

    public final Map<String, String> getParams() {
        if (this.registerType == null) {
            return getFormParams();
        }
        HashMap<String, String> params = new HashMap<>();
        // Only this set sends id_auth and type_regis; first_name and phone come from activity
        // fields, not the inputs.
        params.put("id_auth", this.registerActivity.idAuth);
        params.put("type_regis", this.registerType);
        params.put("id_user", this.registerActivity.userId);
        params.put("email", this.registerActivity.email);
        // The social set sends password and last_name as keys with empty values rather than
        // leaving them out.
        params.put("password", "");
        params.put("first_name", this.registerActivity.firstName);
        params.put("last_name", "");
        params.put("phone", this.registerActivity.phone);
        params.put("id_tokenfire_user", this.registerActivity.firebaseToken);
        params.put("tokenfire_user", this.registerActivity.tokenfireUser);
        params.put("api_key_user", this.registerActivity.apiKey);
        params.put("android_id", Utils.androidId(this.registerActivity.getApplicationContext()));
        params.put("serial_device", Utils.serial(this.registerActivity.getApplicationContext()));
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("id_device_log", this.registerActivity.deviceLogId);
        // info_device carries the toString of the object dataDeviceInfo2 returns, so its format
        // follows that type.
        params.put("info_device", DataDeviceInformation.dataDeviceInfo2(this.registerActivity.getApplicationContext()).toString());
        // The strings "wlan0" and "eth0" are interface names passed through; getIPAddress gets
        // true for the "ipv4" entry and false for "ipv6".
        params.put("wlan0", Utils.getMACAddress("wlan0"));
        params.put("eth0", Utils.getMACAddress("eth0"));
        params.put("ipv4", Utils.getIPAddress(true));
        params.put("ipv6", Utils.getIPAddress(false));
        params.put("wifi", Utils.getWifiIp(this.registerActivity.getApplicationContext()));
        params.put("uuid", this.registerActivity.uuid);
        params.put("imei", this.registerActivity.imei);
        CommonUtils.putTwoEntries(params, "imsi", this.registerActivity.imsi, "platform", "android");
        return params;
    }

    public RegisterRequest(Register registerActivity, String url, RegisterCallback listener, RegisterCallback errorListener, String registerType) {
        // Method 1 is Volley's POST, so the returned params become the form body.
        super(1, url, listener, errorListener);
        this.registerActivity = registerActivity;
        this.registerType = registerType;
    }

    /**
     * Reads the form inputs at send time; password is taken straight from getText().toString(),
     * while email, first name, last name and phone go through CommonUtils.putEditText with their
     * keys.
     */
    private Map<String, String> getFormParams() {
        HashMap hashMap = new HashMap();
        Register register = this.registerActivity;
        hashMap.put("id_user", register.userId);
        CommonUtils.putEditText((EditText) register.binding.emailInput, hashMap, "email");
        hashMap.put("password", register.binding.passwordInput.getText().toString());
        CommonUtils.putEditText((EditText) register.binding.firstNameInput, hashMap, "first_name");
        CommonUtils.putEditText((EditText) register.binding.lastNameInput, hashMap, "last_name");
        CommonUtils.putEditText((EditText) register.binding.phoneInput, hashMap, "phone");
        hashMap.put("id_tokenfire_user", register.firebaseToken);
        hashMap.put("tokenfire_user", register.tokenfireUser);
        hashMap.put("api_key_user", register.apiKey);
        hashMap.put("android_id", Utils.androidId(register.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(register.getApplicationContext()));
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("id_device_log", register.deviceLogId);
        hashMap.put("info_device", DataDeviceInformation.dataDeviceInfo2(register.getApplicationContext()).toString());

        hashMap.put("wlan0", Utils.getMACAddress("wlan0"));
        hashMap.put("eth0", Utils.getMACAddress("eth0"));
        hashMap.put("ipv4", Utils.getIPAddress(true));
        hashMap.put("ipv6", Utils.getIPAddress(false));
        hashMap.put("wifi", Utils.getWifiIp(register.getApplicationContext()));
        hashMap.put("uuid", register.uuid);
        hashMap.put("imei", register.imei);
        CommonUtils.putTwoEntries(hashMap, "imsi", register.imsi, "platform", "android");

        return hashMap;
    }

    public RegisterRequest(Register register, String pRegisterUrl, RegisterCallback pCallback, RegisterCallback pCallback7) {
        // Passing null as registerType makes every request built here use the form parameters.
        this(register, pRegisterUrl, pCallback, pCallback7, null);
    }
}
