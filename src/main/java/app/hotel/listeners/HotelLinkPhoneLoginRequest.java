/*
 * Builds a Volley POST (method 1) that sends a login to the server. The phone field and the
 * password are read from a DetailHotelLink screen, and device identifiers and the screen's token
 * values are added as form parameters. Volley calls getHeaders and getParams when it sends the
 * request, so these fields are read at send time, not when the request is built. The response and
 * any error go to the two HotelDetailCallbacks.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public final class HotelLinkPhoneLoginRequest extends StringRequest {
    public final DetailHotelLink link;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Authorization", Config.authKey);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        DetailHotelLink detailHotelLink = this.link;
        CommonUtils.putEditText(detailHotelLink.emailInput, params, "no_hp");
        CommonUtils.putEditText(detailHotelLink.passwordInput, params, "password");
        params.put("id_tokenfire_user", detailHotelLink.randomToken);
        params.put("tokenfire_user", detailHotelLink.userEmail);
        params.put("android_id", Utils.androidId(detailHotelLink.getApplicationContext()));
        params.put("serial_device", Utils.serial(detailHotelLink.getApplicationContext()));
        // The iOS, IMEI and IMSI fields are sent as empty strings on this platform.
        params.put("ios_version", "");
        params.put("ios_serial_device", "");
        params.put("platform", "Android");
        params.put("imei", "");
        params.put("imsi", "");
        // Every non-digit is removed from the unique ID, so "a1-b2c3" is sent as "123".
        params.put("uuid", Utils.getUniqueID().replaceAll("[\\D]", ""));
        return params;
    }

    public HotelLinkPhoneLoginRequest(DetailHotelLink detailHotelLink, String str, HotelDetailCallbacks hotelDetailCallbacks, HotelDetailCallbacks hotelDetailCallbacks2) {
        super(1, str, hotelDetailCallbacks, hotelDetailCallbacks2);
        this.link = detailHotelLink;
    }
}
