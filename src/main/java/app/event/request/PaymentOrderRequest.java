package app.event.request;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a payment order with the buyer, contact, voucher, fee and payment method data.
 * Buyer and additional form data are sent as JSON arrays.
 */
public final class PaymentOrderRequest extends StringRequest {

    public final PaymentMethod paymentMethod;

    /**
     * Volley sends a POST to url. The same PaymentResponseHandler type handles both the response
     * and the error.
     */
    public PaymentOrderRequest(final PaymentMethod paymentMethod, String url,
                        PaymentResponseHandler listener, PaymentResponseHandler errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), paymentMethod.userToken);
        headers.put(Config.IdAut(), paymentMethod.userId);
        return headers;
    }

    @Override
    public Map getParams() {
        // Volley form-encodes this map as the POST body. Every value is read from paymentMethod
        // when the request is sent, not when it is built.
        Map<String, String> params = new HashMap<>();
        params.put("id_order", paymentMethod.transactionRef);
        params.put("id_request", paymentMethod.externalId);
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

        // Voucher and discount info
        params.put("id_voucher", paymentMethod.lastErrorMessage);
        params.put("discount", String.valueOf(paymentMethod.cachedX));

        // total_payment is originalPrice as is. The fees value below is the fee PriceTextWatcher
        // parsed from the shown fee text ("Rp2.500,00" gives 2500), in whole units. The JsonArray
        // cast on the buyer list needs getBuyerList() to be non-null, since Gson turns null into
        // JsonNull.
        params.put("total_payment", String.valueOf(paymentMethod.basePrice));
        // Numeric value parsed from the fee display text
        params.put("fees", String.valueOf((int) paymentMethod.cachedY));
        // Buyer data serialized as JSON array
        params.put("data_buyer", ((JsonArray) new Gson().toJsonTree(paymentMethod.ticketDb.getOrderSubmitList())).toString());
        params.put("payment_method", paymentMethod.payCategory);
        params.put("bank_code", paymentMethod.bankCode);
        // data_addform below goes through the same JsonArray cast, so getAddformList() must not
        // return null either.
        params.put("platform", "android");
        // Additional form data serialized as JSON array
        params.put("data_addform", ((JsonArray) new Gson().toJsonTree(paymentMethod.voucherDb.getAnswerSubmitList())).toString());

        params.toString();

        return params;
    }
}
