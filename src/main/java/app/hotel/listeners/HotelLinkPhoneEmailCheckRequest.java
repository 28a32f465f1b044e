/*
 * Volley POST request that sends two inputs from the hotel link screen, with the same fixed
 * Authorization header as the login request. Parameters are read from the DetailHotelLink activity
 * only when Volley asks for them, so the text in the inputs at dispatch time is what gets sent.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;

import java.util.HashMap;
import java.util.Map;

public final class HotelLinkPhoneEmailCheckRequest extends StringRequest {

    private final DetailHotelLink detailLink;

    public HotelLinkPhoneEmailCheckRequest(DetailHotelLink detailLink,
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

        Map<String, String> pUpdate = new HashMap<>();
        // The phone key is filled from phoneInput and the email key from codeInput.
        CommonUtils.putEditText(ui.phoneInput, pUpdate, "phone");
        CommonUtils.putEditText(ui.codeInput, pUpdate, "email");

        return pUpdate;
    }
}
