package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (method 0) for the bank list. The same kind of RefundBankListResponseListener serves
 * as both the success and the error callback.
 */
public final class RefundBankRequest extends StringRequest {
    public final RefundBankHotelReschedule activity;

    public RefundBankRequest(RefundBankHotelReschedule refundBankHotelReschedule, String str, RefundBankListResponseListener refundBankListResponse, RefundBankListResponseListener refundBankListResponse2) {
        super(0, str, refundBankListResponse, refundBankListResponse2);
        this.activity = refundBankHotelReschedule;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        return new HashMap();
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // The token header name comes from Config.Authorization(), unlike the reschedule request,
        // which uses Config.Keyuser().
        map.put(Config.Authorization(), this.activity.authToken);
        map.put(Config.IdAut(), this.activity.userId);
        return map;
    }
}
