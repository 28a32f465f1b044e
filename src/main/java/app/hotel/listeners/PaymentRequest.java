/*
 * Builds the hotel payment request for Volley from the fields of the PaymentMethodHotel screen.
 * The headers carry the user key and id under names taken from Config. The form body copies the
 * order, contact and guest details, turns the buyer and guest lists from the screen's databases
 * into JSON arrays with Gson, and parses the displayed fee. Volley calls both methods when it
 * sends the request, so the maps reflect the screen's values at send time, not at construction.
 */
package app.hotel.listeners;

import app.callbacks.CommonUtils;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;
import java.util.Map;

public final class PaymentRequest extends StringRequest {

    private final PaymentMethodHotel payment;

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put(Config.Keyuser(), this.payment.userKey);
        headers.put(Config.IdAut(), this.payment.userId);
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_order", this.payment.idOrder);
        params.put("id_request", this.payment.idRequest);
        params.put("id_hotel", this.payment.hotelId);
        params.put("id_user", this.payment.userId);
        params.put("check_in_date", this.payment.checkInDate);
        params.put("check_out_date", this.payment.checkOutDate);
        params.put("special_request", this.payment.specialRequest);
        params.put("room_qty", this.payment.roomQty);
        params.put("contact_title", this.payment.contactTitle);
        params.put("contact_first_name", this.payment.contactFirstName);
        params.put("contact_last_name", this.payment.contactLastName);
        params.put("contact_email", this.payment.contactEmail);
        params.put("contact_phone", this.payment.contactPhone);
        params.put("guest_title", this.payment.guestTitle);
        params.put("guest_first_name", this.payment.guestFirstName);
        params.put("guest_last_name", this.payment.guestLastName);
        params.put("guest_email", this.payment.guestEmail);
        params.put("guest_phone", this.payment.guestPhone);
        params.put("guest_passport_idnumber", this.payment.guestPassport);
        // Discount is always sent as 0, and the total is converted from totalPrice by
        // konv_int_str.
        params.put("discount", "0");
        params.put("total_payment", ClassLib.konv_int_str(this.payment.totalPrice));
        // Every non-digit is stripped from the displayed fee before parsing, and its two decimals
        // are dropped. For example, "Rp12.500,00" becomes 12500, and "12.500,50" becomes 12500.
        // Text with no digits, or a number beyond int range, makes parseInt throw.
        params.put("fees", String.valueOf(Integer.parseInt(this.payment.binding.tvFee.getText().toString().replaceAll("[\\D]", "")) / 100));
        // The cast needs getOrderSubmitList to serialize as a JSON array, such as a list; any
        // other shape throws ClassCastException.
        params.put("data_buyer", ((JsonArray) new Gson().toJsonTree(this.payment.orderDatabase.getOrderSubmitList())).toString());
        params.put("data_guest", ((JsonArray) new Gson().toJsonTree(this.payment.guestDatabase.getOrderSubmitList())).toString());
        params.put("payment_method", this.payment.paymentCategory);
        CommonUtils.putTwoEntries(params, "bank_code", this.payment.bankCode, "platform", "android");
        return params;
    }

    public PaymentRequest(PaymentMethodHotel payment, String url, PaymentMethodCallback listener, PaymentMethodCallback errorListener) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        super(1, url, listener, errorListener);
        this.payment = payment;
    }
}
