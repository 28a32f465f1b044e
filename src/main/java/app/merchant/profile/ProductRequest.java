/*
 * POSTs only the payment screen's productId as id_product, with no custom headers. The reply and
 * errors go to PaymentResponseHandler.
 */
package app.merchant.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import java.util.HashMap;
import java.util.Map;

public final class ProductRequest extends StringRequest {
    public final PaymentMethodStreaming paymentScreen;

    public ProductRequest(PaymentMethodStreaming paymentScreen, String url, PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.paymentScreen = paymentScreen;
    }

    @Override
    public Map<String, String> getParams() {
        // The map is built fresh on each call, so the productId current when Volley builds the
        // body is sent.
        Map<String, String> params = new HashMap<>();
        PaymentMethodStreaming paymentScreen = this.paymentScreen;
        params.put("id_product", paymentScreen.productId);
        params.toString();
        return params;
    }
}
