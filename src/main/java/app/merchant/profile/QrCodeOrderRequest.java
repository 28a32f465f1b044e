/*
 * Submits a payment order as a Volley POST (method 1), with headers taken from the screen's auth
 * token and client id and a form body describing the order, contact details, amount, fee, buyers
 * and payment choice. Values are read from PaymentMethodStreaming when Volley builds the request,
 * not at construction.
 */
package app.merchant.profile;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class QrCodeOrderRequest extends StringRequest {
    public final PaymentMethodStreaming screen;

    public QrCodeOrderRequest(PaymentMethodStreaming paymentMethodStreaming, String url, PaymentResponseHandler responseListener, PaymentResponseHandler errorListener) {
        super(1, url, responseListener, errorListener);
        this.screen = paymentMethodStreaming;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // Both header names come from Config rather than literals here.
        headers.put(Config.Keyuser(), this.screen.authToken);
        headers.put(Config.IdAut(), this.screen.clientId);
        return headers;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // id_order and id_request are the screen's current reference and transaction ids.
        params.put("id_order", this.screen.referenceId);
        params.put("id_request", this.screen.transactionId);
        params.put("id_product", this.screen.productId);
        params.put("id_user", this.screen.clientId);
        params.put("contact_title", this.screen.contactTitle);
        params.put("contact_first_name", this.screen.contactFirstName);
        params.put("contact_last_name", this.screen.contactLastName);
        params.put("contact_email", this.screen.contactEmail);
        params.put("contact_phone", this.screen.contactPhone);
        // discount is always sent as "0".
        params.put("discount", "0");
        params.put("total_payment", ClassLib.konv_int_str(this.screen.paymentAmount));
        // The fee comes from the displayed text with non-digits and its two decimals stripped,
        // e.g. "Rp2.500,00" gives 2500. Text with no digits, or beyond int range, makes parseInt
        // throw NumberFormatException.
        params.put("fees", String.valueOf(Integer.parseInt(this.screen.binding.feeText.getText().toString().replaceAll("[\\D]", "")) / 100));
        // Gson serializes the order submit list; the JsonArray cast needs a non-null list, since
        // null becomes JSON null and throws ClassCastException.
        params.put("data_buyer", ((JsonArray) new Gson().toJsonTree(this.screen.orderManager.getOrderSubmitList())).toString());
        params.put("payment_method", this.screen.paymentCategory);
        // bank_code and the literal platform "android" go in through CommonUtils.putTwoEntries.
        CommonUtils.putTwoEntries(params, "bank_code", this.screen.bankCode, "platform", "android");
        return params;
    }
}
