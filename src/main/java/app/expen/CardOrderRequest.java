/*
 * Builds the POST form that places an order from the state of a PaymentMethodExpen screen. The
 * form carries the order and request ids, dates and validity period, contact and guest details,
 * amounts, the cart as JSON and the payment method. The headers carry the activity's customerId
 * and userToken under key names taken from Config. PaymentResponseListener receives both the reply
 * and any error.
 */
package app.expen;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;
import java.util.Map;

public final class CardOrderRequest extends StringRequest {
    public final PaymentMethodExpen activity;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_order", activity.randomDigits9);
        params.put("id_request", activity.randomDigits20);
        params.put("id_expen", activity.expenId);
        params.put("id_user", activity.userToken);
        params.put("selected_date", activity.selectedDate);
        params.put("valid_period", activity.validPeriod);
        params.put("valid_period_type", activity.validPeriodType);
        params.put("valid_period_date", activity.validPeriodDate);
        params.put("contact_title", activity.contactTitle);
        params.put("contact_first_name", activity.contactFirstName);
        params.put("contact_last_name", activity.contactLastName);
        params.put("contact_email", activity.contactEmail);
        params.put("contact_phone", activity.contactPhone);
        params.put("guest_title", activity.guestTitle);
        params.put("guest_first_name", activity.guestFirstName);
        params.put("guest_last_name", activity.guestLastName);
        params.put("guest_email", activity.guestEmail);
        params.put("guest_phone", activity.guestPhone);
        params.put("guest_passport_idnumber", activity.guestPassportIdNumber);
        // The discount is always sent as "0". total_payment is total_qty turned into text by
        // ClassLib.konv_int_str.
        params.put("discount", "0");
        params.put("total_payment", ClassLib.konv_int_str(activity.total_qty));
        // Keeps only the digits of the fee text and drops its two decimals, so "Rp5.000,00" gives
        // "5000". Text without digits, or a value above the int range, makes parseInt throw
        // NumberFormatException.
        params.put("fees", String.valueOf(Integer.parseInt(activity.binding.feeText.getText().toString().replaceAll("[\\D]","")) / 100));
        // Gson turns the cart's order list into a JSON tree, which is then cast to JsonArray. If
        // getOrderSubmitList returns null, Gson yields JsonNull and the cast throws
        // ClassCastException.
        params.put("data_buyer", ((JsonArray) new Gson().toJsonTree(activity.ticketCart.getOrderSubmitList())).toString());
        params.put("payment_method", activity.paymentCategory);
        CommonUtils.putTwoEntries(params, "bank_code", activity.bankCode, "platform", "android");
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // These are the same two per-user header entries that PaymentTokenRequest sends.
        params.put(Config.Keyuser(), activity.customerId);
        params.put(Config.IdAut(), activity.userToken);
        return params;
    }

    /**
     * One PaymentResponseListener type handles both outcomes, and the activity is kept so the form
     * and headers can be read from it later.
     */
    public CardOrderRequest(PaymentMethodExpen activity, String url,
                                PaymentResponseListener listener,
                                PaymentResponseListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }
}
