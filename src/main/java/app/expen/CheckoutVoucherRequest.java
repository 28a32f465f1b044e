/*
 * Builds the POST that fetches the voucher shown at checkout. Its form body carries only
 * id_voucher, read from the activity when Volley asks for the params. The same
 * CheckoutVoucherListener is passed as both the response and the error listener.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.CheckoutExpen;

import java.util.HashMap;
import java.util.Map;

public final class CheckoutVoucherRequest extends StringRequest {
    public final CheckoutExpen activity;

    public CheckoutVoucherRequest(CheckoutExpen activity, String url, CheckoutVoucherListener responseListener, CheckoutVoucherListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        // Read at send time rather than at construction, so idVoucher must already hold its value
        // when Volley builds the body.
        p.put("id_voucher", activity.idVoucher);
        String params = p.toString();

        return p;
    }
}
