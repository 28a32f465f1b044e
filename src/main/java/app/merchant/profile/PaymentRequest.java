/*
 * POSTs the full payment submission. The body is built from the payment screen at the moment
 * Volley asks for it: order and request ids, product, contact details, amount, fee, buyer list,
 * method and bank code. Headers match PaymentOrderRequest, and the reply goes to
 * PaymentResponseHandler.
 */
package app.merchant.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;
import java.util.Map;

public final class PaymentRequest extends StringRequest {
    public final PaymentMethodStreaming paymentScreen;

    public PaymentRequest(PaymentMethodStreaming paymentScreen, String url, PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.paymentScreen = paymentScreen;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> mParams = new HashMap<>();
        PaymentMethodStreaming paymentScreen = this.paymentScreen;
        mParams.put(Config.Keyuser(), paymentScreen.authToken);
        mParams.put(Config.IdAut(), paymentScreen.clientId);
        return mParams;
    }

    @Override
    public Map getParams() {
        Map<String, String> mParams = new HashMap<>();
        PaymentMethodStreaming paymentScreen = this.paymentScreen;
        mParams.put("id_order", paymentScreen.referenceId);
        mParams.put("id_request", paymentScreen.transactionId);
        mParams.put("id_product", paymentScreen.productId);
        // id_user carries clientId, the same value sent in the Config.IdAut() header.
        mParams.put("id_user", paymentScreen.clientId);
        mParams.put("contact_title", paymentScreen.contactTitle);
        mParams.put("contact_first_name", paymentScreen.contactFirstName);
        mParams.put("contact_last_name", paymentScreen.contactLastName);
        mParams.put("contact_email", paymentScreen.contactEmail);
        mParams.put("contact_phone", paymentScreen.contactPhone);
        // Discount is fixed at "0", and total_payment is paymentAmount converted by
        // ClassLib.konv_int_str.
        mParams.put("discount", "0");
        mParams.put("total_payment", ClassLib.konv_int_str(paymentScreen.paymentAmount));
        // All non-digits are stripped from the displayed fee, and its two decimals dropped. For
        // example, "Rp4.500,00" becomes 4500. Empty text or a value beyond int range throws
        // NumberFormatException.
        mParams.put("fees", String.valueOf(Integer.parseInt(paymentScreen.binding.feeText.getText().toString().replaceAll("[\\D]", "")) / 100));
        // getOrderSubmitList must give something Gson turns into a JSON array. Gson turns null
        // into JsonNull, so a null list fails this cast with ClassCastException.
        JsonArray convertedObject = (JsonArray) new Gson().toJsonTree(paymentScreen.orderManager.getOrderSubmitList());
        mParams.put("data_buyer", convertedObject.toString());
        // The method category and bank code are sent as stored on the screen, and platform is
        // fixed to "android".
        mParams.put("payment_method", paymentScreen.paymentCategory);
        mParams.put("bank_code", paymentScreen.bankCode);
        mParams.put("platform", "android");
        return mParams;
    }
}
