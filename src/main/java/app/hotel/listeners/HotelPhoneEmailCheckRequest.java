/*
 * Builds a Volley POST request for the hotel detail screen whose form body holds the text of the
 * phone and email fields, sent with the configured Authorization header. Success and failure both
 * go to the DetailHotelCallback instances passed in.
 */
package app.hotel.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotel;

import java.util.HashMap;
import java.util.Map;

public final class HotelPhoneEmailCheckRequest extends StringRequest {
    private final DetailHotel detailActivity;

    public HotelPhoneEmailCheckRequest(DetailHotel detailActivity, String url, DetailHotelCallback listener, DetailHotelCallback errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.detailActivity = detailActivity;
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Authorization", Config.AUTHORIZATION);
        return headers;
    }

    /**
     * Volley calls this when it builds the body, so the fields' current text is read at send time,
     * not when the request is constructed.
     */
    @Override
    public Map getParams() {
        Map params = new HashMap();
        DetailHotel activity = detailActivity;
        CommonUtils.putEditText(activity.phoneInput, params, "phone");
        CommonUtils.putEditText(activity.confirmInput, params, "email");
        return params;
    }
}
