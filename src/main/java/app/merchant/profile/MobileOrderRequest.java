/*
 * Builds a Volley POST (method 1) that submits a payment order carrying a mobile number, sending
 * the screen's auth token and client id as headers and a form body of order, contact, amount,
 * buyer and bank fields. Every value except the mobile number is read from PaymentMethodStreaming
 * when Volley requests headers and params, so the screen must hold its order state at send time.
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

public final class MobileOrderRequest extends StringRequest {
    public final PaymentMethodStreaming screen;
    public final String mobileNumber;

    public MobileOrderRequest(PaymentMethodStreaming paymentMethodStreaming, String url, PaymentResponseHandler responseListener, PaymentResponseHandler errorListener, String mobileNumber) {
        super(1, url, responseListener, errorListener);
        this.screen = paymentMethodStreaming;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        headers.put(Config.Keyuser(), this.screen.authToken);
        headers.put(Config.IdAut(), this.screen.clientId);
        return headers;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // This request uses the screen's previous reference and transaction ids rather than the
        // current ones.
        params.put("id_order", this.screen.previousReferenceId);
        params.put("id_request", this.screen.previousTransactionId);
        params.put("id_product", this.screen.productId);
        params.put("id_user", this.screen.clientId);
        params.put("contact_title", this.screen.contactTitle);
        params.put("contact_first_name", this.screen.contactFirstName);
        params.put("contact_last_name", this.screen.contactLastName);
        params.put("contact_email", this.screen.contactEmail);
        params.put("contact_phone", this.screen.contactPhone);
        params.put("discount", "0");
        params.put("total_payment", ClassLib.konv_int_str(this.screen.paymentAmount));
        // Same fee rule: non-digits and the two decimals are stripped, e.g. "Rp2.500,00" gives
        // 2500. Text with no digits, or beyond int range, makes parseInt throw
        // NumberFormatException.
        params.put("fees", String.valueOf(Integer.parseInt(this.screen.binding.feeText.getText().toString().replaceAll("[\\D]", "")) / 100));
        // Gson turns the order submit list into a JSON tree; the cast needs it to be an array, so
        // a null list, which serializes to JSON null, throws ClassCastException.
        params.put("data_buyer", ((JsonArray) new Gson().toJsonTree(this.screen.orderManager.getOrderSubmitList())).toString());
        params.put("payment_method", this.screen.paymentCategory);
        params.put("bank_code", this.screen.bankCode);
        // mobile_number comes from the constructor argument; platform is the literal "android".
        CommonUtils.putTwoEntries(params, "mobile_number", this.mobileNumber, "platform", "android");
        return params;
    }
}
