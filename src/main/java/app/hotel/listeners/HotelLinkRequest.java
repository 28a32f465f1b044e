/*
 * Sends a POST request with the hotel slug and the user's token as form parameters, and passes the
 * response and any error to the given callbacks.
 */
package app.hotel.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.DetailHotelLink;

import java.util.HashMap;
import java.util.Map;

public final class HotelLinkRequest extends StringRequest {

    public final DetailHotelLink dhl;

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // Read from dhl each time Volley builds the body.
        params.put("slug", dhl.hotelId);
        params.put("id_user", dhl.accessToken);
        params.toString();
        return params;
    }

    public HotelLinkRequest(DetailHotelLink dhl, String str, HotelDetailCallbacks hcvl, HotelDetailCallbacks hdcvl) {
        super(Request.Method.POST, str, hcvl, hdcvl);
        this.dhl = dhl;
    }
}
