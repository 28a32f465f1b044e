/*
 * Sends a hotel refund as a form POST whose body holds only the order ID, read from the
 * RefundRequestHotel screen each time Volley builds the params.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.accommodation.RefundRequestHotel;

import java.util.HashMap;
import java.util.Map;

public final class RefundRequestHotelRequest extends StringRequest {

    public final RefundRequestHotel refundHotel;

    public RefundRequestHotelRequest(RefundRequestHotel refundHotel, String url, RefundRequestResponseListener rspListener, RefundRequestResponseListener errListener) {
        super(Method.POST, url, rspListener, errListener);
        this.refundHotel = refundHotel;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // idOrder must already be set before the queue sends the request.
        params.put("id_order", refundHotel.idOrder);
        params.toString();
        return params;
    }

}
