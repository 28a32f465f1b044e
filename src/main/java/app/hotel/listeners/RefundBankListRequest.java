/*
 * Sends a Volley GET for the refund bank list of a RefundBankHotel screen, with that screen's auth
 * token and ID in headers whose names come from Config.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;

import java.util.HashMap;
import java.util.Map;

public final class RefundBankListRequest extends StringRequest {
    public final RefundBankHotel hotel;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Authorization(), this.hotel.authToken);
        headers.put(Config.IdAut(), this.hotel.authId);
        return headers;
    }

    public RefundBankListRequest(RefundBankHotel refundBankHotel, String str, RefundBankCallback refundBankCallback, RefundBankCallback refundBankCallback2) {
        super(0, str, refundBankCallback, refundBankCallback2);
        this.hotel = refundBankHotel;
    }

    /**
     * Volley writes params into a body only for methods that carry one, so for this GET the empty
     * map has no effect.
     */
    @Override
    public final Map getParams() {
        return new HashMap();
    }
}
