/*
 * Builds the POST (method 1) that submits an expen order. getParams copies the booking, contact
 * and guest fields of a PaymentMethodExpen screen into form params, then adds a fee parsed from
 * the screen's fee text and the cart as JSON. getHeaders adds the customer id and user token.
 * Volley calls both when it sends, so those fields must be set by then and the fee text must
 * contain digits. Replies and errors go to the two PaymentResponseListener arguments.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.utils.ClassLib;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

// PaymentSubmitLegacyRequest - extends StringRequest
public final class PaymentSubmitLegacyRequest extends StringRequest {
    public final PaymentMethodExpen expen;

    public PaymentSubmitLegacyRequest(PaymentMethodExpen expen, String url,
            PaymentResponseListener listener, PaymentResponseListener errorListener) {
        super(1, url, listener, errorListener);
        this.expen = expen;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        PaymentMethodExpen expen = this.expen;
        // id_order and id_request come from the screen's randomDigits9 and randomDigits20 fields.
        // PaymentSubmitWithMobileRequest sends the usedRandomDigits fields instead.
        params.put("id_order", expen.randomDigits9);
        params.put("id_request", expen.randomDigits20);
        params.put("id_expen", expen.expenId);
        // id_user carries the user token, which is the same value sent in the IdAut header.
        params.put("id_user", expen.userToken);
        params.put("selected_date", expen.selectedDate);
        params.put("valid_period", expen.validPeriod);
        params.put("valid_period_type", expen.validPeriodType);
        params.put("valid_period_date", expen.validPeriodDate);
        params.put("contact_title", expen.contactTitle);
        params.put("contact_first_name", expen.contactFirstName);
        params.put("contact_last_name", expen.contactLastName);
        params.put("contact_email", expen.contactEmail);
        params.put("contact_phone", expen.contactPhone);
        params.put("guest_title", expen.guestTitle);
        params.put("guest_first_name", expen.guestFirstName);
        params.put("guest_last_name", expen.guestLastName);
        params.put("guest_email", expen.guestEmail);
        params.put("guest_phone", expen.guestPhone);
        params.put("guest_passport_idnumber", expen.guestPassportIdNumber);
        // The discount is always sent as "0".
        params.put("discount", "0");
        params.put("total_payment", ClassLib.konv_int_str(expen.total_qty));
        // Keeps only the digits of the displayed fee and drops its two decimals, e.g. "Rp5.000,00"
        // becomes "5000". Throws NumberFormatException if no digits remain or the value exceeds
        // int range.
        params.put("fees", String.valueOf(Integer.parseInt(expen.binding.feeText.getText().toString().replaceAll("[\\D]", "")) / 100));
        // Gson turns the cart's order submit list into a JSON array, which is sent as a single
        // string param.
        params.put("data_buyer", ((JsonArray) new Gson().toJsonTree(expen.ticketCart.getOrderSubmitList())).toString());
        params.put("payment_method", expen.paymentCategory);
        // The map is handed to CommonUtils.putTwoEntries with the bank_code pair and the platform
        // pair, and platform is always "android".
        CommonUtils.putTwoEntries(params, "bank_code", expen.bankCode, "platform", "android");
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The customer id goes under the Config.Keyuser() key and the user token under
        // Config.IdAut(). Both are read from the screen when Volley asks for the headers.
        headers.put(Config.Keyuser(), this.expen.customerId);
        headers.put(Config.IdAut(), this.expen.userToken);
        return headers;
    }
}
