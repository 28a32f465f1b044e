/*
 * Submits an event order as a form POST (Volley method 1). The user token and user id travel as
 * headers. Buyer details, pricing, payment choice and form answers from PaymentMethod travel as
 * body fields, and both outcomes go to PaymentResponseHandler instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;
import java.util.Map;

public final class PaymentRequest extends StringRequest {
    public final PaymentMethod payment;

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The header names come from Config; the values are read from PaymentMethod only when
        // Volley builds the request.
        hashMap.put(Config.Keyuser(), this.payment.userToken);
        hashMap.put(Config.IdAut(), this.payment.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        PaymentMethod paymentMethod = this.payment;
        // Every field is read at send time, so PaymentMethod must have its order, buyer and
        // pricing fields set before the request is queued.
        hashMap.put("id_order", paymentMethod.transactionRef);
        hashMap.put("id_request", paymentMethod.externalId);
        hashMap.put("id_event", paymentMethod.eventId);
        hashMap.put("id_user", paymentMethod.userId);
        hashMap.put("first_name", paymentMethod.firstName);
        hashMap.put("last_name", paymentMethod.lastName);
        hashMap.put("email", paymentMethod.email);
        hashMap.put("phone", paymentMethod.phone);
        hashMap.put("title", paymentMethod.customerTitle);
        hashMap.put("role", paymentMethod.customerRole);
        hashMap.put("company", paymentMethod.customerCompany);
        hashMap.put("jobtitle", paymentMethod.customerJobTitle);
        hashMap.put("id_voucher", paymentMethod.lastErrorMessage);
        // Amounts are sent as the text String.valueOf produces for each field's type.
        hashMap.put("discount", String.valueOf(paymentMethod.cachedX));
        hashMap.put("total_payment", String.valueOf(paymentMethod.basePrice));
        // The fee as PriceTextWatcher parsed it from the on-screen fee label ("Rp0,00").
        hashMap.put("fees", String.valueOf(paymentMethod.cachedY));
        // The buyer list and the add-form answers are each serialized by Gson into one JSON string
        // and sent as a single form value.
        hashMap.put("data_buyer", new Gson().toJsonTree(paymentMethod.ticketDb.getOrderSubmitList()).toString());
        hashMap.put("payment_method", paymentMethod.payCategory);
        hashMap.put("bank_code", paymentMethod.bankCode);
        hashMap.put("platform", "android");
        hashMap.put("data_addform", new Gson().toJsonTree(paymentMethod.voucherDb.getAnswerSubmitList()).toString());
        hashMap.toString();
        return hashMap;
    }

    public PaymentRequest(PaymentMethod paymentMethod, String str, PaymentResponseHandler paymentResponseHandler, PaymentResponseHandler paymentResponseHandler2) {
        super(1, str, paymentResponseHandler, paymentResponseHandler2);
        this.payment = paymentMethod;
    }
}
