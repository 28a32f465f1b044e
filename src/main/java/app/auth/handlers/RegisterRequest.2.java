package app.auth.handlers;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (Volley method 1) that carries the form, device identifiers and network addresses.
 * When queued from the availability check, the response goes to RegisterCallback action 7 and
 * errors to action 8.
 */
public final class RegisterRequest extends StringRequest {
    public final Register activity;

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.AUTH_TOKEN);
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        Register register = this.activity;
        // Values are read from Register and its fields when Volley builds the body. The password
        // goes out as typed, unlike the empty value later stored in prefs.
        hashMap.put("id_user", register.userId);
        CommonUtils.putEditText((EditText) register.binding.emailInput, hashMap, "email");
        hashMap.put("password", ((TextInputEditText) register.binding.passwordInput).getText().toString());
        CommonUtils.putEditText((EditText) register.binding.firstNameInput, hashMap, "first_name");
        CommonUtils.putEditText((EditText) register.binding.lastNameInput, hashMap, "last_name");
        CommonUtils.putEditText((EditText) register.binding.phoneInput, hashMap, "phone");
        hashMap.put("id_tokenfire_user", register.firebaseToken);
        hashMap.put("tokenfire_user", register.tokenfireUser);
        hashMap.put("api_key_user", register.apiKey);
        hashMap.put("android_id", Utils.androidId(register.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(register.getApplicationContext()));
        // The iOS fields are always sent empty, since platform is always "android".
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
        super(1, pRegisterUrl, pCallback, pCallback7);
        this.activity = register;
    }
}
