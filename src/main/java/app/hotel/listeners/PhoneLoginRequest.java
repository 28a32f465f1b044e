/*
 * Builds the Volley POST that logs a user in from the DetailHotel screen. It sends a fixed
 * Authorization header from Config. The body holds the two credential fields from the screen, the
 * stored token values, device identifiers from Utils, and empty strings for the iOS and telephony
 * fields.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class PhoneLoginRequest extends StringRequest {
    public final DetailHotel activity;

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Config.authorizationToken is read when the headers are built, so a change to it before
        // sending takes effect.
        hashMap.put("Authorization", Config.authorizationToken);
        return hashMap;
    }

    public PhoneLoginRequest(DetailHotel detailHotel, String str, DetailHotelCallback detailEventResponseListener, DetailHotelCallback detailEventResponseListener2) {
        super(1, str, detailEventResponseListener, detailEventResponseListener2);
        this.activity = detailHotel;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        DetailHotel detailHotel = this.activity;
        // The field named emailInput is sent under "no_hp" and passwordInput under "password". The
        // EditText values are read when Volley builds the body.
        CommonUtils.putEditText(detailHotel.emailInput, hashMap, "no_hp");
        CommonUtils.putEditText(detailHotel.passwordInput, hashMap, "password");
        hashMap.put("id_tokenfire_user", this.activity.randomKey);
        hashMap.put("tokenfire_user", this.activity.savedAccessToken);
        hashMap.put("android_id", Utils.androidId(this.activity.getApplicationContext()));
        hashMap.put("serial_device", Utils.serial(this.activity.getApplicationContext()));
        // The iOS, IMEI and IMSI fields are sent as empty strings rather than left out.
        hashMap.put("ios_version", "");
        hashMap.put("ios_serial_device", "");
        hashMap.put("platform", "Android");
        hashMap.put("imei", "");
        hashMap.put("imsi", "");
        // Strips every non-digit from the unique ID, so "a1b-2c3" becomes "123".
        hashMap.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        return hashMap;
    }
}
