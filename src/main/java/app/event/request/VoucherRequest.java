/*
 * POSTs a voucher code with the event id and base price for the PaymentMethod screen. The target
 * URL is the constructor's second argument. The authorization and user-id headers take their names
 * from Config and their values from the screen's userToken and userId.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

public final class VoucherRequest extends StringRequest {
    public final String voucherCode;
    public final PaymentMethod paymentMethod;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Authorization(), this.paymentMethod.userToken);
        headers.put(Config.IdAut(), this.paymentMethod.userId);

        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        PaymentMethod context = this.paymentMethod;
        params.put("id_event", context.eventId);
        params.put("voucher_code", voucherCode);
        // The amount is basePrice as String.valueOf renders it, read at send time.
        params.put("amount", String.valueOf(context.basePrice));
        params.put("platform", "android");

        params.toString();

        return params;
    }

    /**
     * savedPhone is the URL and checkInTime becomes voucher_code; the two PaymentResponseHandler
     * objects are the listener and error listener.
     */
    public VoucherRequest(PaymentMethod paymentMethod, String savedPhone, PaymentResponseHandler paymentResponseHandler, PaymentResponseHandler paymentResponseHandler2, String checkInTime) {
        super(1, savedPhone, paymentResponseHandler, paymentResponseHandler2);
        this.paymentMethod = paymentMethod;
        this.voucherCode = checkInTime;
    }
}
