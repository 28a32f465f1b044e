/*
 * A Volley POST request that submits a ticket payment. The form body and auth headers are read
 * from the PaymentMethod screen's fields when Volley asks for them, so values changed after
 * construction are still sent.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

public final class PaymentStringRequest extends StringRequest {

    public final PaymentMethod toString;

    public PaymentStringRequest(PaymentMethod paymentMethod, String str, PaymentResponseHandler paymentResponseListener2, PaymentResponseHandler paymentResponseListener22) {
        // Method code 1 is Volley's POST, so getParams supplies the form-encoded body. Both
        // listeners are PaymentResponseHandler instances.
        super(1, str, paymentResponseListener2, paymentResponseListener22);
        this.toString = paymentMethod;
    }

    @Override
    public final Map<String, String> getParams() {
        Gson gson = new Gson();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id_order", this.toString.transactionRef);
        hashMap.put("id_request", this.toString.externalId);
        hashMap.put("id_event", this.toString.eventId);
        hashMap.put("id_user", this.toString.userId);
        hashMap.put("first_name", this.toString.firstName);
        hashMap.put("last_name", this.toString.lastName);
        hashMap.put("email", this.toString.email);
        hashMap.put("phone", this.toString.phone);
        hashMap.put("title", this.toString.customerTitle);
        hashMap.put("role", this.toString.customerRole);
        hashMap.put("company", this.toString.customerCompany);
        hashMap.put("jobtitle", this.toString.customerJobTitle);
        hashMap.put("id_voucher", this.toString.lastErrorMessage);
        // Amounts are sent as decimal strings. fees is cast to int first, which drops any
        // fraction, so 2500.75 would be sent as "2500".
        hashMap.put("discount", String.valueOf(this.toString.cachedX));
        hashMap.put("total_payment", String.valueOf(this.toString.basePrice));
        hashMap.put("fees", String.valueOf((int) this.toString.cachedY));
        // Gson serialises the list and it travels as one string field. The cast requires the tree
        // to be a JSON array.
        hashMap.put("data_buyer", ((JsonArray) gson.toJsonTree(this.toString.ticketDb.getOrderSubmitList())).toString());
        hashMap.put("payment_method", this.toString.payCategory);
        hashMap.put("bank_code", this.toString.bankCode);
        // The platform value is fixed; the other fields all come from the screen's state.
        hashMap.put("platform", "android");
        hashMap.put("data_addform", ((JsonArray) gson.toJsonTree(this.toString.voucherDb.getAnswerSubmitList())).toString());
        hashMap.toString();
        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Both header names come from Config. They carry the user token and user id that identify
        // the caller.
        hashMap.put(Config.Keyuser(), this.toString.userToken);
        hashMap.put(Config.IdAut(), this.toString.userId);
        return hashMap;
    }
}
