/*
 * Builds the Volley POST that submits a ticket order from the PaymentMethod screen. It sends auth
 * headers from the user token and id, the contact and voucher fields, the total, and two JSON
 * trees read from the local ticket and answer stores. Unlike PaymentOrderRequest, it sends no
 * payment method, bank code, fees or request id.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the order with the buyer, contact and voucher data.
 * Buyer data and additional form (addform) answers are serialized as JSON.
 */
public final class PaymentSubmitRequest extends StringRequest {

    public final PaymentMethod paymentMethod;

    public PaymentSubmitRequest(final PaymentMethod paymentMethod, String url,
                         PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.paymentMethod = paymentMethod;
    }


    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Same header pair as PaymentOrderRequest: Keyuser carries userToken and IdAut carries
        // userId.
        headers.put(Config.Keyuser(), paymentMethod.userToken);
        headers.put(Config.IdAut(), paymentMethod.userId);
        return headers;
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_order", paymentMethod.transactionRef);
        params.put("id_event", paymentMethod.eventId);
        params.put("id_user", paymentMethod.userId);
        params.put("first_name", paymentMethod.firstName);
        params.put("last_name", paymentMethod.lastName);
        params.put("email", paymentMethod.email);
        params.put("phone", paymentMethod.phone);
        params.put("title", paymentMethod.customerTitle);
        params.put("role", paymentMethod.customerRole);
        params.put("company", paymentMethod.customerCompany);
        params.put("jobtitle", paymentMethod.customerJobTitle);

        // Discount / voucher info
        params.put("id_voucher", paymentMethod.lastErrorMessage);
        // discount is cachedX and id_voucher is lastErrorMessage, the same fields
        // PaymentOrderRequest sends under these keys.
        params.put("discount", String.valueOf(paymentMethod.cachedX));

        params.put("total_payment", String.valueOf(paymentMethod.basePrice));
        // There is no JsonArray cast here, unlike PaymentOrderRequest, so a null list is not
        // rejected: Gson turns it into JsonNull, which prints as the text null.
        params.put("data_buyer", new Gson().toJsonTree(paymentMethod.ticketDb.getOrderSubmitList()).toString());
        params.put("data_addform", new Gson().toJsonTree(paymentMethod.voucherDb.getAnswerSubmitList()).toString());
        params.put("platform", "android");

        params.toString();

        return params;
    }
}
